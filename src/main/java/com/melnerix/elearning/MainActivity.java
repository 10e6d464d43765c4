/*
 * Registers a new user with a remote service and, when registration succeeds, opens the dashboard
 * with the user id from the reply. onCreate checks connectivity once. Only when online does it
 * look up the views, fill the city and platform spinners from the in-memory arrays, prefill the
 * mobile field from the telephony service and attach the three button listeners. The submit
 * listener requires non-empty name, email and mobile, then submit_register_data posts five form
 * fields asynchronously behind a progress dialog. The JSON callback dismisses that dialog and
 * branches on the length of the "log_in_users" array. The view fields and the dialog field are
 * shared by onCreate, the network callbacks and onDestroy, so the view lookups must happen before
 * any submit.
 */
package com.melnerix.elearning;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view fields below are assigned only in the online branch of onCreate; offline, they stay
 * null and no listener that reads them is attached, so they are never read.
 */
public class MainActivity extends Activity {

	/**
	 * Submit, login-link and forget-link buttons; each gets its click listener only when onCreate
	 * finds a connection, otherwise tapping them does nothing.
	 */
	Button BT_Submit, btnLinkToLoginScreen, btnLinkToForget;
	/**
	 * Text inputs read as strings in submit_register_data; the submit listener requires each one
	 * to hold at least one character before that method runs.
	 */
	EditText ET_registerName, ET_registerEmail, ET_registerMobile;
	/**
	 * SP is backed by city_names and SPS by platform_names; submit_register_data sends each one's
	 * selected item, converted with toString, as the city and platform parameters.
	 */
	Spinner SP, SPS;
	/**
	 * Replaced with a new dialog on every submit; the response callbacks dismiss whichever dialog
	 * the field holds at that moment, and onDestroy dismisses it again if it is set.
	 */
	ProgressDialog P_Dialog_TR;

	/**
	 * Entries for the city spinner, each written as "City, State" and shown in declaration order;
	 * the selected entry is posted unchanged as the city parameter, so editing a string here
	 * changes exactly what the server receives.
	 */
	String[] city_names = new String[] { "Achalpur, Maharashtra", "Achhnera, Uttar Pradesh", "Adalaj, Gujarat", "Adilabad, Telangana", "Adityapur, Jharkhand",
			"Adoni, Andhra Pradesh", "Adoor, Kerala", "Adra, West Bengal", "Adyar, Karnataka", "Afzalpur, Karnataka", "Agartala, Tripura",
			"Agra, Uttar Pradesh", "Ahmedabad, Gujarat", "Ahmednagar, Maharashtra", "Aizawl, Mizoram", "Ajmer, Rajasthan", "Akola, Maharashtra",
			"Akot, Maharashtra", "Alappuzha, Kerala", "Aligarh, Uttar Pradesh", "Alipurduar, West Bengal", "Allahabad, Uttar Pradesh",
			"Alwar, Rajasthan", "Amalapuram, Andhra Pradesh", "Amalner, Maharashtra", "Ambejogai, Maharashtra", "Ambikapur, Chhattisgarh",
			"Amravati, Maharashtra", "Amreli, Gujarat", "Amritsar, Punjab", "Amroha, Uttar Pradesh", "Anakapalle, Andhra Pradesh", "Anand, Gujarat",
			"Anantapur, Andhra Pradesh", "Anantnag, Jammu and Kashmir", "Anjangaon, Maharashtra", "Anjar, Gujarat", "Ankleshwar, Gujarat",
			"Arakkonam, Tamil Nadu", "Arambagh, West Bengal", "Araria, Bihar", "Arrah, Bihar", "Arsikere, Karnataka", "Aruppukkottai, Tamil Nadu",
			"Arvi, Maharashtra", "Arwal, Bihar", "Asansol, West Bengal", "Asarganj, Bihar", "Ashok Nagar, Madhya Pradesh", "Athni, Karnataka",
			"Aurangabad, Maharashtra", "Aurangabad, Bihar", "Azamgarh, Uttar Pradesh", "Bagaha, Bihar", "Bageshwar, Uttarakhand",
			"Bahadurgarh, Haryana", "Baharampur, West Bengal", "Bahraich, Uttar Pradesh", "Balaghat, Madhya Pradesh", "Balangir, Odisha",
			"Baleshwar Town, Odisha", "Bangalore, Karnataka", "Bankura, West Bengal", "Bapatla, Andhra Pradesh", "Baramula, Jammu and Kashmir",
			"Barbil, Odisha", "Bargarh, Odisha", "Barh, Bihar", "Baripada Town, Odisha", "Barnala, Punjab", "Barpeta, Assam", "Batala, Punjab",
			"Bathinda, Punjab", "Begusarai, Bihar", "Belgaum, Karnataka", "Bellampalle, Telangana", "Bellary, Karnataka", "Belonia, Tripura",
			"Bettiah, Bihar", "Bhabua, Bihar", "Bhadrachalam, Telangana", "Bhadrak, Odisha", "Bhagalpur, Bihar", "Bhainsa, Telangana",
			"Bharuch, Gujarat", "Bhatapara, Chhattisgarh", "Bhavnagar, Gujarat", "Bhawanipatna, Odisha", "Bheemunipatnam, Andhra Pradesh",
			"Bhilai Nagar, Chhattisgarh", "Bhimavaram, Andhra Pradesh", "Bhiwandi, Maharashtra", "Bhiwani, Haryana", "Bhongir, Telangana",
			"Bhopal, Madhya Pradesh", "Bhubaneswar, Odisha", "Bhuj, Gujarat", "Bikaner, Rajasthan", "Bilaspur, Chhattisgarh", "Bobbili, Andhra Pradesh",
			"Bodhan, Telangana", "Bokaro Steel City, Jharkhand", "Bongaigaon City, Assam", "Brahmapur, Odisha", "Buxar, Bihar", "Byasanagar, Odisha",
			"Chaibasa, Jharkhand", "Chalakudy, Kerala", "Chandausi, Uttar Pradesh", "Chandigarh, Chandigarh", "Changanassery, Kerala",
			"Charkhi Dadri, Haryana", "Chatra, Jharkhand", "Chennai, Tamil Nadu", "Cherthala, Kerala", "Chhapra, Gujrat", "Chikmagalur, Karnataka",
			"Chilakaluripet, Andhra Pradesh", "Chirala, Andhra Pradesh", "Chirkunda, Jharkhand", "Chirmiri, Chhattisgarh", "Chittoor, Andhra Pradesh",
			"Chittur-Thathamangalam, Kerala", "Coimbatore, Tamil Nadu", "Cuttack, Odisha", "Dalli-Rajhara, Chhattisgarh", "Darbhanga, Bihar",
			"Darjiling, West Bengal", "Davanagere, Karnataka", "Deesa, Gujarat", "Dehradun, Uttarakhand", "Dehri-on-Sone, Bihar", "Delhi, Delhi",
			"Deoghar, Jharkhand", "Dhamtari, Chhattisgarh", "Dhanbad, Jharkhand", "Dharmanagar, Tripura", "Dharmavaram, Andhra Pradesh",
			"Dhenkanal, Orissa", "Dhoraji, Gujarat", "Dhubri, Assam", "Dhule, Maharashtra", "Dhuri, Punjab", "Dibrugarh, Assam", "Dimapur, Nagaland",
			"Diphu, Assam", "Dumka, Jharkhand", "Dumraon, Bihar", "Durg, Chhattisgarh", "Eluru, Andhra Pradesh", "English Bazar, West Bengal",
			"Erode, Tamil Nadu", "Etawah, Uttar Pradesh", "Faridabad, Haryana", "Faridkot, Punjab", "Farooqnagar, Telangana", "Fatehabad, Haryana",
			"Fatehpur Sikri, Uttar Pradesh", "Fazilka, Punjab", "Firozabad, Uttar Pradesh", "Firozpur, Punjab", "Firozpur Cantt., Punjab",
			"Forbesganj, Bihar", "Gadwal, Telangana", "Ganjbasoda, Madhya Pradesh", "Gaya, Bihar", "Giridih, Jharkhand", "Goalpara, Assam",
			"Gobichettipalayam, Tamil Nadu", "Gobindgarh, Punjab", "Godhra, Gujarat", "Gohana, Haryana", "Gokak, Karnataka", "Gooty, Andhra Pradesh",
			"Gopalganj, Bihar", "Greater Mumbai, Maharashtra", "Gudivada, Andhra Pradesh", "Gudur, Andhra Pradesh", "Gulbarga, Karnataka",
			"Gumia, Jharkhand", "Guntakal, Andhra Pradesh", "Guntur, Andhra Pradesh", "Gurdaspur, Punjab", "Gurgaon, Haryana", "Guruvayoor, Kerala",
			"Guwahati, Assam", "Gwalior, Madhya Pradesh", "Habra, West Bengal", "Hajipur, Bihar", "Haldwani-cum-Kathgodam, Uttarakhand", "Hansi, Haryana",
			"Hapur, Uttar Pradesh", "Hardwar, Uttarakhand", "Hazaribag, Jharkhand", "Hindupur, Andhra Pradesh", "Hisar, Haryana",
			"Hoshiarpur, Punjab", "Hubli-Dharwad, Karnataka", "Hugli-Chinsurah, West Bengal", "Hyderabad, Telangana", "Ichalkaranji, Maharashtra",
			"Imphal, Manipur", "Indore, Madhya Pradesh", "Itarsi, Madhya Pradesh", "Jabalpur, Madhya Pradesh", "Jagdalpur, Chhattisgarh",
			"Jaggaiahpet, Andhra Pradesh", "Jagraon, Punjab", "Jagtial, Telangana", "Jaipur, Rajasthan", "Jalandhar, Punjab",
			"Jalandhar Cantt., Punjab", "Jalpaiguri, West Bengal", "Jamalpur, Bihar", "Jammalamadugu, Andhra Pradesh", "Jammu, Jammu and Kashmir",
			"Jamnagar, Gujarat", "Jamshedpur, Jharkhand", "Jamui, Bihar", "Jangaon, Telangana", "Jatani, Odisha", "Jehanabad, Bihar",
			"Jhansi, Uttar Pradesh", "Jhargram, West Bengal", "Jharsuguda, Odisha", "Jhumri Tilaiya, Jharkhand", "Jind, Haryana", "Jorhat, Assam",
			"Kadapa, Andhra Pradesh", "Kadi, Gujarat", "Kadiri, Andhra Pradesh", "Kagaznagar, Telangana", "Kailasahar, Tripura", "Kaithal, Haryana",
			"Kakinada, Andhra Pradesh", "Kalpi, Uttar Pradesh", "Kalyan-Dombivali, Maharashtra", "Kalyan-Dombivali, Maharashtra",
			"Kamareddy, Telangana", "Kancheepuram, Tamil Nadu", "Kandukur, Andhra Pradesh", "Kanhangad, Kerala", "Kannur, Kerala",
			"Kanpur, Uttar Pradesh", "Kapadvanj, Gujarat", "Kapurthala, Punjab", "Karaikal, Puducherry", "Karimganj, Assam", "Karimnagar, Telangana",
			"Karjat, Maharashtra", "Karnal, Haryana", "Karur, Tamil Nadu", "Karwar, Karnataka", "Kasaragod, Kerala", "Kashipur, Uttarakhand",
			"Kathua, Jammu and Kashmir", "Katihar, Bihar", "Kavali, Andhra Pradesh", "Kayamkulam, Kerala", "Kendrapara, Odisha", "Kendujhar, Odisha",
			"Keshod, Gujarat", "Khagaria, Bihar", "Khambhat, Gujarat", "Khammam, Telangana", "Khanna, Punjab", "Kharagpur, West Bengal",
			"Kharar, Punjab", "Khowai, Tripura", "Kishanganj, Bihar", "Kochi, Kerala", "Kodungallur, Kerala", "Kohima, Nagaland", "Kolar, Karnataka",
			"Kolkata, West Bengal", "Kollam, Kerala", "Koratla, Telangana", "Korba, Chhattisgarh", "Kot Kapura, Punjab", "Kothagudem, Telangana",
			"Kottayam, Kerala", "Kovvur, Andhra Pradesh", "Kozhikode, Kerala", "Kunnamkulam, Kerala", "Kurnool, Andhra Pradesh",
			"Kyathampalle, Telangana", "Lachhmangarh, Rajasthan", "Ladnu, Rajasthan", "Ladwa, Haryana", "Lahar, Madhya Pradesh",
			"Laharpur, Uttar Pradesh", "Lakheri, Rajasthan", "Lakhimpur, Uttar Pradesh", "Lakhisarai, Bihar", "Lakshmeshwar, Karnataka",
			"Lal Gopalganj Nindaura, Uttar Pradesh", "Lalganj, Bihar", "Lalganj, Uttar Pradesh", "Lalgudi, Tamil Nadu", "Lalitpur, Uttar Pradesh",
			"Lalsot, Rajasthan", "Lanka, Assam", "Lar, Uttar Pradesh", "Lathi, Gujarat", "Latur, Maharashtra", "Lilong, Manipur", "Limbdi, Gujarat",
			"Lingsugur, Karnataka", "Loha, Maharashtra", "Lohardaga, Jharkhand", "Lonar, Maharashtra", "Lonavla, Maharashtra", "Longowal, Punjab",
			"Loni, Uttar Pradesh", "Losal, Rajasthan", "Lucknow, Uttar Pradesh", "Ludhiana, Punjab", "Lumding, Assam", "Lunawada, Gujarat",
			"Lunglei, Mizoram", "Macherla, Andhra Pradesh", "Machilipatnam, Andhra Pradesh", "Madanapalle, Andhra Pradesh", "Maddur, Karnataka",
			"Madhepura, Bihar", "Madhubani, Bihar", "Madhugiri, Karnataka", "Madhupur, Jharkhand", "Madikeri, Karnataka", "Madurai, Tamil Nadu",
			"Magadi, Karnataka", "Mahad, Maharashtra", "Mahalingapura, Karnataka", "Maharajganj, Bihar", "Maharajpur, Madhya Pradesh",
			"Mahasamund, Chhattisgarh", "Mahbubnagar, Telangana", "Mahe, Puducherry", "Mahendragarh, Haryana", "Mahesana, Gujarat",
			"Mahidpur, Madhya Pradesh", "Mahnar Bazar, Bihar", "Mahuva, Gujarat", "Maihar, Madhya Pradesh", "Mainaguri, West Bengal",
			"Makhdumpur, Bihar", "Makrana, Rajasthan", "Malaj Khand, Madhya Pradesh", "Malappuram, Kerala", "Malavalli, Karnataka", "Malda, West Bengal",
			"Malegaon, Maharashtra", "Malerkotla, Punjab", "Malkangiri, Odisha", "Malkapur, Maharashtra", "Malout, Punjab", "Malpura, Rajasthan",
			"Malur, Karnataka", "Manasa, Madhya Pradesh", "Manavadar, Gujarat", "Manawar, Madhya Pradesh", "Mancherial, Telangana",
			"Mandalgarh, Rajasthan", "Mandamarri, Telangana", "Mandapeta, Andhra Pradesh", "Mandawa, Rajasthan", "Mandi, Himachal Pradesh",
			"Mandi Dabwali, Haryana", "Mandideep, Madhya Pradesh", "Mandla, Madhya Pradesh", "Mandsaur, Madhya Pradesh", "Mandvi, Gujarat",
			"Mandya, Karnataka", "Manendragarh, Chhattisgarh", "Maner, Bihar", "Mangaldoi, Assam", "Mangalore, Karnataka", "Mangalvedhe, Maharashtra",
			"Manglaur, Uttarakhand", "Mangrol, Gujarat", "Mangrol, Rajasthan", "Mangrulpir, Maharashtra", "Manihari, Bihar", "Manjlegaon, Maharashtra",
			"Mankachar, Assam", "Manmad, Maharashtra", "Mansa, Punjab", "Mansa, Gujarat", "Manuguru, Telangana", "Manvi, Karnataka",
			"Manwath, Maharashtra", "Mapusa, Goa", "Margao, Goa", "Margherita, Assam", "Marhaura, Bihar", "Mariani, Assam", "Marigaon, Assam",
			"Markapur, Andhra Pradesh", "Marmagao, Goa", "Masaurhi, Bihar", "Mathabhanga, West Bengal", "Mattannur, Kerala", "Mauganj, Madhya Pradesh",
			"Mavelikkara, Kerala", "Mavoor, Kerala", "Mayang Imphal, Manipur", "Medak, Telangana", "Medininagar (Daltonganj), Jharkhand",
			"Medinipur, West Bengal", "Meerut, Uttar Pradesh", "Mehkar, Maharashtra", "Mehmedabad, Gujarat", "Memari, West Bengal",
			"Merta City, Rajasthan", "Mhaswad, Maharashtra", "Mhow Cantonment, Madhya Pradesh", "Mhowgaon, Madhya Pradesh", "Mihijam, Jharkhand",
			"Mira-Bhayandar, Maharashtra", "Mirganj, Bihar", "Miryalaguda, Telangana", "Modasa, Gujarat", "Modinagar, Uttar Pradesh", "Moga, Punjab",
			"Mohali, Punjab", "Mokameh, Bihar", "Mokokchung, Nagaland", "Monoharpur, West Bengal", "Moradabad, Uttar Pradesh",
			"Morena, Madhya Pradesh", "Morinda, Punjab", "Morshi, Maharashtra", "Morvi, Gujarat", "Motihari, Bihar", "Motipur, Bihar",
			"Mount Abu, Rajasthan", "Mudabidri, Karnataka", "Mudalagi, Karnataka", "Muddebihal, Karnataka", "Mudhol, Karnataka", "Mukerian, Punjab",
			"Mukhed, Maharashtra", "Muktsar, Punjab", "Mul, Maharashtra", "Mulbagal, Karnataka", "Multai, Madhya Pradesh", "Mundargi, Karnataka",
			"Mundi, Madhya Pradesh", "Mungeli, Chhattisgarh", "Munger, Bihar", "Murliganj, Bihar", "Murshidabad, West Bengal",
			"Murtijapur, Maharashtra", "Murwara (Katni), Madhya Pradesh", "Musabani, Jharkhand", "Mussoorie, Uttarakhand", "Muvattupuzha, Kerala",
			"Muzaffarpur, Bihar", "Nabadwip, West Bengal", "Nabarangapur, Odisha", "Nabha, Punjab", "Nadbai, Rajasthan", "Nadiad, Gujarat",
			"Nagaon, Assam", "Nagapattinam, Tamil Nadu", "Nagar, Rajasthan", "Nagari, Andhra Pradesh", "Nagarkurnool, Telangana", "Nagaur, Rajasthan",
			"Nagda, Madhya Pradesh", "Nagercoil, Tamil Nadu", "Nagina, Uttar Pradesh", "Nagla, Uttarakhand", "Nagpur, Maharashtra", "Nahan, Himachal Pradesh",
			"Naharlagun, Arunachal Pradesh", "Naihati, West Bengal", "Naila Janjgir, Chhattisgarh", "Nainital, Uttarakhand", "Nainpur, Madhya Pradesh",
			"Najibabad, Uttar Pradesh", "Nakodar, Punjab", "Nakur, Uttar Pradesh", "Nalbari, Assam", "Namagiripettai, Tamil Nadu",
			"Namakkal, Tamil Nadu", "Nanded-Waghala, Maharashtra", "Nandgaon, Maharashtra", "Nandivaram-Guduvancheri, Tamil Nadu", "Nandura, Maharashtra",
			"Nandurbar, Maharashtra", "Nandyal, Andhra Pradesh", "Nangal, Punjab", "Nanjangud, Karnataka", "Nanjikottai, Tamil Nadu",
			"Nanpara, Uttar Pradesh", "Narasapuram, Andhra Pradesh", "Narasaraopet, Andhra Pradesh", "Naraura, Uttar Pradesh", "Narayanpet, Telangana",
			"Nargund, Karnataka", "Narkatiaganj, Bihar", "Narkhed, Maharashtra", "Narnaul, Haryana", "Narsinghgarh, Madhya Pradesh",
			"Narsinghgarh, Madhya Pradesh", "Narsipatnam, Andhra Pradesh", "Narwana, Haryana", "Nashik, Maharashtra", "Nasirabad, Rajasthan",
			"Natham, Tamil Nadu", "Nathdwara, Rajasthan", "Naugachhia, Bihar", "Naugawan Sadat, Uttar Pradesh", "Nautanwa, Uttar Pradesh",
			"Navalgund, Karnataka", "Navi Mumbai, Maharashtra", "Navsari, Gujarat", "Nawabganj, Uttar Pradesh", "Nawada, Bihar", "Nawanshahr, Punjab",
			"Nawapur, Maharashtra", "Nedumangad, Kerala", "Neem-Ka-Thana, Rajasthan", "Neemuch, Madhya Pradesh", "Nehtaur, Uttar Pradesh",
			"Nelamangala, Karnataka", "Nellikuppam, Tamil Nadu", "Nellore, Andhra Pradesh", "Nepanagar, Madhya Pradesh", "New Delhi, Delhi",
			"Neyveli (TS), Tamil Nadu", "Neyyattinkara, Kerala", "Nidadavole, Andhra Pradesh", "Nilambur, Kerala", "Nilanga, Maharashtra",
			"Nimbahera, Rajasthan", "Nirmal, Telangana", "Niwai, Uttar Pradesh", "Niwari, Madhya Pradesh", "Nizamabad, Telangana", "Nohar, Rajasthan",
			"Noida, Uttar Pradesh", "Nokha, Bihar", "Nokha, Rajasthan", "Nongstoin, Meghalaya", "Noorpur, Uttar Pradesh", "North Lakhimpur, Assam",
			"Nowgong, Madhya Pradesh", "Nowrozabad (Khodargama), Madhya Pradesh", "Nuzvid, Andhra Pradesh", "O' Valley, Tamil Nadu", "Obra, Uttar Pradesh",
			"Oddanchatram, Tamil Nadu", "Ongole, Andhra Pradesh", "Orai, Uttar Pradesh", "Osmanabad, Maharashtra", "Ottappalam, Kerala",
			"Ozar, Maharashtra", "P.N.Patti, Tamil Nadu", "Pachora, Maharashtra", "Pachore, Madhya Pradesh", "Pacode, Tamil Nadu",
			"Padmanabhapuram, Tamil Nadu", "Padra, Gujarat", "Padrauna, Uttar Pradesh", "Paithan, Maharashtra", "Pakaur, Jharkhand",
			"Palacole, Andhra Pradesh", "Palai, Kerala", "Palakkad, Kerala", "Palani, Tamil Nadu", "Palanpur, Gujarat", "Palasa Kasibugga, Andhra Pradesh",
			"Palghar, Maharashtra", "Pali, Rajasthan", "Pali, Madhya Pradesh", "Palia Kalan, Uttar Pradesh", "Palitana, Gujarat", "Palladam, Tamil Nadu",
			"Pallapatti, Tamil Nadu", "Pallikonda, Tamil Nadu", "Palwal, Haryana", "Palwancha, Telangana", "Panagar, Madhya Pradesh",
			"Panagudi, Tamil Nadu", "Panaji, Goa", "Panamattom, Kerala", "Panchkula, Haryana", "Panchla, West Bengal", "Pandharkaoda, Maharashtra",
			"Pandharpur, Maharashtra", "Pandhurna, Madhya Pradesh", "Pandua, West Bengal", "Panipat, Haryana", "Panna, Madhya Pradesh",
			"Panniyannur, Kerala", "Panruti, Tamil Nadu", "Panvel, Maharashtra", "Pappinisseri, Kerala", "Paradip, Odisha", "Paramakudi, Tamil Nadu",
			"Parangipettai, Tamil Nadu", "Parasi, Uttar Pradesh", "Paravoor, Kerala", "Parbhani, Maharashtra", "Pardi, Gujarat", "Parlakhemundi, Odisha",
			"Parli, Maharashtra", "Parola, Maharashtra", "Partur, Maharashtra", "Parvathipuram, Andhra Pradesh", "Pasan, Madhya Pradesh",
			"Paschim Punropara, West Bengal", "Pasighat, Arunachal Pradesh", "Patan, Gujarat", "Pathanamthitta, Kerala", "Pathankot, Punjab",
			"Pathardi, Maharashtra", "Pathri, Maharashtra", "Patiala, Punjab", "Patna, Bihar", "Patran, Punjab", "Patratu, Jharkhand",
			"Pattamundai, Odisha", "Patti, Punjab", "Pattukkottai, Tamil Nadu", "Patur, Maharashtra", "Pauni, Maharashtra", "Pauri, Uttarakhand",
			"Pavagada, Karnataka", "Pedana, Andhra Pradesh", "Peddapuram, Andhra Pradesh", "Pehowa, Haryana", "Pen, Maharashtra",
			"Perambalur, Tamil Nadu", "Peravurani, Tamil Nadu", "Peringathur, Kerala", "Perinthalmanna, Kerala", "Periyakulam, Tamil Nadu",
			"Periyasemur, Tamil Nadu", "Pernampattu, Tamil Nadu", "Perumbavoor, Kerala", "Petlad, Gujarat", "Phagwara, Punjab", "Phalodi, Rajasthan",
			"Phaltan, Maharashtra", "Phillaur, Punjab", "Phulabani, Odisha", "Phulera, Rajasthan", "Phulpur, Uttar Pradesh", "Phusro, Jharkhand",
			"Pihani, Uttar Pradesh", "Pilani, Rajasthan", "Pilibanga, Rajasthan", "Pilibhit, Uttar Pradesh", "Pilkhuwa, Uttar Pradesh",
			"Pindwara, Rajasthan", "Pinjore, Haryana", "Pipar City, Rajasthan", "Pipariya, Madhya Pradesh", "Piriyapatna, Karnataka", "Piro, Bihar",
			"Pithampur, Madhya Pradesh", "Pithapuram, Andhra Pradesh", "Pithoragarh, Uttarakhand", "Pollachi, Tamil Nadu", "Polur, Tamil Nadu",
			"Pondicherry, Puducherry", "Ponnani, Kerala", "Ponneri, Tamil Nadu", "Ponnur, Andhra Pradesh", "Porbandar, Gujarat",
			"Porsa, Madhya Pradesh", "Port Blair, Andaman and Nicobar Islands", "Powayan, Uttar Pradesh", "Prantij, Rajasthan",
			"Pratapgarh, Rajasthan", "Pratapgarh, Tripura", "Prithvipur, Madhya Pradesh", "Proddatur, Andhra Pradesh", "Pudukkottai, Tamil Nadu",
			"Pudupattinam, Tamil Nadu", "Pukhrayan, Uttar Pradesh", "Pulgaon, Maharashtra", "Puliyankudi, Tamil Nadu", "Punalur, Kerala",
			"Punch, Jammu and Kashmir", "Pune, Maharashtra", "Punganur, Andhra Pradesh", "Punjaipugalur, Tamil Nadu", "Puranpur, Uttar Pradesh",
			"Puri, Odisha", "Purna, Maharashtra", "Purnia, Bihar", "Purquazi, Uttar Pradesh", "Purulia, West Bengal", "Purwa, Uttar Pradesh",
			"Pusad, Maharashtra", "Puthuppally, Kerala", "Puttur, Karnataka", "Puttur, Andhra Pradesh", "Qadian, Punjab", "Quilandy, Kerala",
			"Raayachuru, Karnataka", "Rabkavi Banhatti, Karnataka", "Radhanpur, Gujarat", "Rae Bareli, Uttar Pradesh", "Rafiganj, Bihar",
			"Raghogarh-Vijaypur, Madhya Pradesh", "Raghunathganj, West Bengal", "Raghunathpur, West Bengal", "Rahatgarh, Madhya Pradesh",
			"Rahuri, Maharashtra", "Raiganj, West Bengal", "Raigarh, Chhattisgarh", "Raikot, Punjab", "Raipur, Chhattisgarh", "Rairangpur, Odisha",
			"Raisen, Madhya Pradesh", "Raisinghnagar, Rajasthan", "Rajagangapur, Odisha", "Rajahmundry, Andhra Pradesh", "Rajakhera, Rajasthan",
			"Rajaldesar, Rajasthan", "Rajam, Andhra Pradesh", "Rajampet, Andhra Pradesh", "Rajapalayam, Tamil Nadu", "Rajauri, Jammu and Kashmir",
			"Rajgarh, Madhya Pradesh", "Rajgarh (Alwar), Rajasthan", "Rajgarh (Churu), Rajasthan", "Rajgir, Bihar", "Rajkot, Gujarat",
			"Rajnandgaon, Chhattisgarh", "Rajpipla, Gujarat", "Rajpura, Punjab", "Rajsamand, Rajasthan", "Rajula, Gujarat", "Rajura, Maharashtra",
			"Ramachandrapuram, Andhra Pradesh", "Ramagundam, Telangana", "Ramanagaram, Karnataka", "Ramanathapuram, Tamil Nadu", "Ramdurg, Karnataka",
			"Rameshwaram, Tamil Nadu", "Ramganj Mandi, Rajasthan", "Ramgarh, Jharkhand", "Ramnagar, Bihar", "Ramnagar, Uttarakhand",
			"Ramngarh, Rajasthan", "Rampur, Uttar Pradesh", "Rampur Maniharan, Uttar Pradesh", "Rampur Maniharan, Uttar Pradesh", "Rampura Phul, Punjab",
			"Rampurhat, West Bengal", "Ramtek, Maharashtra", "Ranaghat, West Bengal", "Ranavav, Gujarat", "Ranchi, Jharkhand", "Ranebennuru, Karnataka",
			"Rangia, Assam", "Rania, Haryana", "Ranibennur, Karnataka", "Ranipet, Tamil Nadu", "Rapar, Gujarat", "Rasipuram, Tamil Nadu",
			"Rasra, Uttar Pradesh", "Ratangarh, Rajasthan", "Rath, Uttar Pradesh", "Ratia, Haryana", "Ratlam, Madhya Pradesh", "Ratnagiri, Maharashtra",
			"Rau, Madhya Pradesh", "Raurkela, Odisha", "Raver, Maharashtra", "Rawatbhata, Rajasthan", "Rawatsar, Rajasthan", "Raxaul Bazar, Bihar",
			"Rayachoti, Andhra Pradesh", "Rayadurg, Andhra Pradesh", "Rayagada, Odisha", "Reengus, Rajasthan", "Rehli, Madhya Pradesh",
			"Renigunta, Andhra Pradesh", "Renukoot, Uttar Pradesh", "Reoti, Uttar Pradesh", "Repalle, Andhra Pradesh", "Revelganj, Bihar",
			"Rewa, Madhya Pradesh", "Rewari, Haryana", "Rishikesh, Uttarakhand", "Risod, Maharashtra", "Robertsganj, Uttar Pradesh",
			"Robertson Pet, Karnataka", "Rohtak, Haryana", "Ron, Karnataka", "Roorkee, Uttarakhand", "Rosera, Bihar", "Rudauli, Uttar Pradesh",
			"Rudrapur, Uttarakhand", "Rudrapur, Uttar Pradesh", "Rupnagar, Punjab", "Sabalgarh, Madhya Pradesh", "Sadabad, Uttar Pradesh",
			"Sadalagi, Karnataka", "Sadasivpet, Telangana", "Sadri, Rajasthan", "Sadulpur, Rajasthan", "Sadulshahar, Rajasthan", "Safidon, Haryana",
			"Safipur, Uttar Pradesh", "Sagar, Madhya Pradesh", "Sagara, Karnataka", "Sagwara, Rajasthan", "Saharanpur, Uttar Pradesh", "Saharsa, Bihar",
			"Sahaspur, Uttar Pradesh", "Sahaswan, Uttar Pradesh", "Sahawar, Uttar Pradesh", "Sahibganj, Jharkhand", "Sahjanwa, Uttar Pradesh",
			"Saidpur, Uttar Pradesh", "Saiha, Mizoram", "Sailu, Maharashtra", "Sainthia, West Bengal", "Sakaleshapura, Karnataka",
			"Sakti, Chhattisgarh", "Salaya, Gujarat", "Salem, Tamil Nadu", "Salur, Andhra Pradesh", "Samalkha, Haryana", "Samalkot, Andhra Pradesh",
			"Samana, Punjab", "Samastipur, Bihar", "Sambalpur Town, Odisha", "Sambhal, Uttar Pradesh", "Sambhar, Rajasthan", "Samdhan, Uttar Pradesh",
			"Samthar, Uttar Pradesh", "Sanand, Gujarat", "Sanawad, Madhya Pradesh", "Sanchore, Rajasthan", "Sandi, Uttar Pradesh", "Sandila, Uttar Pradesh",
			"Sandur, Karnataka", "Sangamner, Maharashtra", "Sangareddy, Telangana", "Sangaria, Rajasthan", "Sangli, Maharashtra", "Sangole, Maharashtra",
			"Sangrur, Punjab", "Sankarankoil, Tamil Nadu", "Sankari, Tamil Nadu", "Sankeshwara, Karnataka", "Santipur, West Bengal",
			"Sarangpur, Madhya Pradesh", "Sardarshahar, Rajasthan", "Sardhana, Uttar Pradesh", "Sarni, Madhya Pradesh", "Sarsod, Haryana",
			"Sasaram, Bihar", "Sasvad, Maharashtra", "Satana, Maharashtra", "Satara, Maharashtra", "Sathyamangalam, Tamil Nadu", "Satna, Madhya Pradesh",
			"Sattenapalle, Andhra Pradesh", "Sattur, Tamil Nadu", "Saunda, Jharkhand", "Saundatti-Yellamma, Karnataka", "Sausar, Madhya Pradesh",
			"Savanur, Karnataka", "Savarkundla, Gujarat", "Savner, Maharashtra", "Sawai Madhopur, Rajasthan", "Sawantwadi, Maharashtra",
			"Sedam, Karnataka", "Sehore, Madhya Pradesh", "Sendhwa, Madhya Pradesh", "Seohara, Uttar Pradesh", "Seoni, Madhya Pradesh",
			"Seoni-Malwa, Madhya Pradesh", "Shahabad, Karnataka", "Shahabad, Hardoi, Uttar Pradesh", "Shahabad, Rampur, Uttar Pradesh",
			"Shahade, Maharashtra", "Shahbad, Haryana", "Shahdol, Madhya Pradesh", "Shahganj, Uttar Pradesh", "Shahjahanpur, Uttar Pradesh",
			"Shahpur, Karnataka", "Shahpura, Rajasthan", "Shahpura, Rajasthan", "Shajapur, Madhya Pradesh", "Shamgarh, Madhya Pradesh",
			"Shamli, Uttar Pradesh", "Shamsabad, Agra, Uttar Pradesh", "Shamsabad, Farrukhabad, Uttar Pradesh", "Shegaon, Maharashtra",
			"Sheikhpura, Bihar", "Shendurjana, Maharashtra", "Shenkottai, Tamil Nadu", "Sheoganj, Rajasthan", "Sheohar, Bihar",
			"Sheopur, Madhya Pradesh", "Sherghati, Bihar", "Sherkot, Uttar Pradesh", "Shiggaon, Karnataka", "Shikaripur, Karnataka",
			"Shikarpur, Bulandshahr, Uttar Pradesh", "Shikohabad, Uttar Pradesh", "Shillong, Meghalaya", "Shimla, Himachal Pradesh",
			"Shirdi, Maharashtra", "Shirpur-Warwade, Maharashtra", "Shirur, Maharashtra", "Shishgarh, Uttar Pradesh", "Shivamogga, Karnataka",
			"Shivpuri, Madhya Pradesh", "Sholavandan, Tamil Nadu", "Sholingur, Tamil Nadu", "Shoranur, Kerala", "Shrigonda, Maharashtra",
			"Shrirampur, Maharashtra", "Shrirangapattana, Karnataka", "Shujalpur, Madhya Pradesh", "Siana, Uttar Pradesh", "Sibsagar, Assam",
			"Siddipet, Telangana", "Sidhi, Madhya Pradesh", "Sidhpur, Gujarat", "Sidlaghatta, Karnataka", "Sihor, Gujarat", "Sihora, Madhya Pradesh",
			"Sikanderpur, Uttar Pradesh", "Sikandra Rao, Uttar Pradesh", "Sikandrabad, Uttar Pradesh", "Sikar, Rajasthan", "Silao, Bihar",
			"Silapathar, Assam", "Silchar, Assam", "Siliguri, West Bengal", "Sillod, Maharashtra", "Silvassa, Dadra and Nagar Haveli", "Simdega, Jharkhand",
			"Sindagi, Karnataka", "Sindhagi, Karnataka", "Sindhnur, Karnataka", "Singrauli, Madhya Pradesh", "Sinnar, Maharashtra", "Sira, Karnataka",
			"Sircilla, Telangana", "Sirhind Fatehgarh Sahib, Punjab", "Sirkali, Tamil Nadu", "Sirohi, Rajasthan", "Sironj, Madhya Pradesh", "Sirsa, Haryana",
			"Sirsaganj, Uttar Pradesh", "Sirsi, Karnataka", "Sirsi, Uttar Pradesh", "Siruguppa, Karnataka", "Sitamarhi, Bihar", "Sitapur, Uttar Pradesh",
			"Sitarganj, Uttarakhand", "Sivaganga, Tamil Nadu", "Sivagiri, Tamil Nadu", "Sivakasi, Tamil Nadu", "Siwan, Bihar", "Sohagpur, Madhya Pradesh",
			"Sohna, Haryana", "Sojat, Rajasthan", "Solan, Himachal Pradesh", "Solapur, Maharashtra", "Sonamukhi, West Bengal", "Sonepur, Bihar",
			"Songadh, Gujarat", "Sonipat, Haryana", "Sopore, Jammu and Kashmir", "Soro, Odisha", "Soron, Uttar Pradesh", "Soyagaon, Maharashtra",
			"Sri Madhopur, Rajasthan", "Srikakulam, Andhra Pradesh", "Srikalahasti, Andhra Pradesh", "Srinagar, Jammu and Kashmir", "Srinivaspur, Karnataka",
			"Srirampore, West Bengal", "Srisailam Project (Right Flank Colony) Township, Andhra Pradesh", "Srivilliputhur, Tamil Nadu", "Suar, Uttar Pradesh",
			"Sugauli, Bihar", "Sujangarh, Rajasthan", "Sujanpur, Punjab", "Sullurpeta, Andhra Pradesh", "Sultanganj, Bihar", "Sultanpur, Uttar Pradesh",
			"Sumerpur, Rajasthan", "Sumerpur, Uttar Pradesh", "Sunabeda, Odisha", "Sunam, Punjab", "Sundargarh, Odisha", "Sundarnagar, Himachal Pradesh",
			"Supaul, Bihar", "Surandai, Tamil Nadu", "Surapura, Karnataka", "Surat, Gujarat", "Suratgarh, Rajasthan", "Suri, West Bengal",
			"Suriyampalayam, Tamil Nadu", "Suryapet, Telangana", "Tadepalligudem, Andhra Pradesh", "Tadpatri, Andhra Pradesh", "Taki, West Bengal",
			"Talaja, Gujarat", "Talcher, Odisha", "Talegaon Dabhade, Maharashtra", "Talikota, Karnataka", "Talikota, Karnataka", "Taliparamba, Kerala",
			"Talode, Maharashtra", "Talwara, Punjab", "Tamluk, West Bengal", "Tanda, Uttar Pradesh", "Tandur, Telangana", "Tanuku, Andhra Pradesh",
			"Tarakeswar, West Bengal", "Tarana, Madhya Pradesh", "Taranagar, Rajasthan", "Taraori, Haryana", "Tarbha, Odisha", "Tarikere, Karnataka",
			"Tarn Taran, Punjab", "Tasgaon, Maharashtra", "Tehri, Uttarakhand", "Tekkalakote, Karnataka", "Tenali, Andhra Pradesh", "Tenkasi, Tamil Nadu",
			"Tenu dam-cum-Kathhara, Jharkhand", "Terdal, Karnataka", "Tezpur, Assam", "Thakurdwara, Uttar Pradesh", "Thammampatti, Tamil Nadu",
			"Thana Bhawan, Uttar Pradesh", "Thane, Maharashtra", "Thanesar, Haryana", "Thangadh, Gujarat", "Thanjavur, Tamil Nadu", "Tharad, Gujarat",
			"Tharamangalam, Tamil Nadu", "Tharangambadi, Tamil Nadu", "Theni Allinagaram, Tamil Nadu", "Thirumangalam, Tamil Nadu",
			"Thirupuvanam, Tamil Nadu", "Thiruthuraipoondi, Tamil Nadu", "Thiruvalla, Kerala", "Thiruvallur, Tamil Nadu", "Thiruvananthapuram, Kerala",
			"Thiruvarur, Tamil Nadu", "Thodupuzha, Kerala", "Thoubal, Manipur", "Thrissur, Kerala", "Thuraiyur, Tamil Nadu", "Tikamgarh, Madhya Pradesh",
			"Tilda Newra, Chhattisgarh", "Tilhar, Uttar Pradesh", "Tindivanam, Tamil Nadu", "Tinsukia, Assam", "Tiptur, Karnataka", "Tirora, Maharashtra",
			"Tiruchendur, Tamil Nadu", "Tiruchengode, Tamil Nadu", "Tiruchirappalli, Tamil Nadu", "Tirukalukundram, Tamil Nadu",
			"Tirukkoyilur, Tamil Nadu", "Tirunelveli, Tamil Nadu", "Tirupathur, Tamil Nadu", "Tirupathur, Tamil Nadu", "Tirupati, Andhra Pradesh",
			"Tiruppur, Tamil Nadu", "Tirur, Kerala", "Tiruttani, Tamil Nadu", "Tiruvannamalai, Tamil Nadu", "Tiruvethipuram, Tamil Nadu",
			"Tiruvuru, Andhra Pradesh", "Tirwaganj, Uttar Pradesh", "Titlagarh, Odisha", "Tittakudi, Tamil Nadu", "Todabhim, Rajasthan",
			"Todaraisingh, Rajasthan", "Tohana, Haryana", "Tonk, Rajasthan", "Tuensang, Nagaland", "Tuljapur, Maharashtra", "Tulsipur, Uttar Pradesh",
			"Tumkur, Karnataka", "Tumsar, Maharashtra", "Tundla, Uttar Pradesh", "Tuni, Andhra Pradesh", "Tura, Meghalaya", "Uchgaon, Maharashtra",
			"Udaipur, Rajasthan", "Udaipur, Tripura", "Udaipurwati, Rajasthan", "Udgir, Maharashtra", "Udhagamandalam, Tamil Nadu",
			"Udhampur, Jammu and Kashmir", "Udumalaipettai, Tamil Nadu", "Udupi, Karnataka", "Ujhani, Uttar Pradesh", "Ujjain, Madhya Pradesh",
			"Umarga, Maharashtra", "Umaria, Madhya Pradesh", "Umarkhed, Maharashtra", "Umbergaon, Gujarat", "Umred, Maharashtra", "Umreth, Gujarat",
			"Una, Gujarat", "Unjha, Gujarat", "Unnamalaikadai, Tamil Nadu", "Unnao, Uttar Pradesh", "Upleta, Gujarat", "Uran, Maharashtra",
			"Uran Islampur, Maharashtra", "Uravakonda, Andhra Pradesh", "Urmar Tanda, Punjab", "Usilampatti, Tamil Nadu", "Uthamapalayam, Tamil Nadu",
			"Uthiramerur, Tamil Nadu", "Utraula, Uttar Pradesh", "Vadakara, Kerala", "Vadakkuvalliyur, Tamil Nadu", "Vadalur, Tamil Nadu",
			"Vadgaon Kasba, Maharashtra", "Vadipatti, Tamil Nadu", "Vadnagar, Gujarat", "Vadodara, Gujarat", "Vaijapur, Maharashtra", "Vaikom, Kerala",
			"Valparai, Tamil Nadu", "Valsad, Gujarat", "Vandavasi, Tamil Nadu", "Vaniyambadi, Tamil Nadu", "Vapi, Gujarat", "Vapi, Gujarat",
			"Varanasi, Uttar Pradesh", "Varkala, Kerala", "Vasai-Virar, Maharashtra", "Vedaranyam, Tamil Nadu", "Vellakoil, Tamil Nadu",
			"Vellore, Tamil Nadu", "Venkatagiri, Andhra Pradesh", "Veraval, Gujarat", "Vidisha, Madhya Pradesh", "Vijainagar, Ajmer, Rajasthan",
			"Vijapur, Gujarat", "Vijayapura, Karnataka", "Vijayawada, Andhra Pradesh", "Vijaypur, Madhya Pradesh", "Vikarabad, Telangana",
			"Vikramasingapuram, Tamil Nadu", "Viluppuram, Tamil Nadu", "Vinukonda, Andhra Pradesh", "Viramgam, Gujarat", "Virudhachalam, Tamil Nadu",
			"Virudhunagar, Tamil Nadu", "Visakhapatnam, Andhra Pradesh", "Visnagar, Gujarat", "Viswanatham, Tamil Nadu", "Vita, Maharashtra",
			"Vizianagaram, Andhra Pradesh", "Vrindavan, Uttar Pradesh", "Vyara, Gujarat", "Wadgaon Road, Maharashtra", "Wadhwan, Gujarat",
			"Wadi, Karnataka", "Wai, Maharashtra", "Wanaparthy, Telangana", "Wani, Maharashtra", "Wankaner, Gujarat", "Wara Seoni, Madhya Pradesh",
			"Warangal, Telangana", "Wardha, Maharashtra", "Warhapur, Uttar Pradesh", "Warisaliganj, Bihar", "Warora, Maharashtra", "Warud, Maharashtra",
			"Washim, Maharashtra", "Wokha, Nagaland", "Yadgir, Karnataka", "Yamunanagar, Haryana", "Yanam, Puducherry", "Yavatmal, Maharashtra",
			"Yawal, Maharashtra", "Yellandu, Telangana", "Yemmiganur, Andhra Pradesh", "Yerraguntla, Andhra Pradesh", "Yevla, Maharashtra",
			"Zaidpur, Uttar Pradesh", "Zamania, Uttar Pradesh", "Zira, Punjab", "Zirakpur, Punjab", "Zunheboto, Nagaland" };

	/**
	 * The platform spinner's only entry; with a single item it is always the selection, so every
	 * registration posts this same platform value.
	 */
	String[] platform_names = new String[] { "Acme Learning" };

	/**
	 * Built in onCreate and asked about connectivity only once there; nothing checks the
	 * connection again before a submit.
	 */
	ConnectionDetector cd;
	/**
	 * Used only to show the offline message in onCreate.
	 */
	AlertDialogManager alert = new AlertDialogManager();

	/**
	 * Sets up the form, or leaves it inert when the one connectivity check fails; there is no
	 * retry, so a user who starts offline must reopen the screen to register.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before the findViewById calls below, which can only find views from the layout
		// that is already set.
		setContentView(R.layout.activity_main);

		cd = new ConnectionDetector(getApplicationContext());

		// When the check fails, the whole else branch is skipped: no views are looked up, no
		// spinner is filled and no button is wired.
		if (!cd.isConnectingToInternet()) {
			// Only feedback in the offline case; nothing here finishes the activity or schedules
			// another check.
			alert.showAlertDialog(MainActivity.this, "Internet Connection Error", "Please connect to working Internet connection", false);
		} else {

			// The lookups below fill the fields that the listeners and submit_register_data read
			// later; each id must exist in activity_main, or the cast result is null and the first
			// method call on it throws.
			btnLinkToForget = (Button) findViewById(R.id.btnLinkToForget);
			btnLinkToLoginScreen = (Button) findViewById(R.id.btnLinkToLoginScreen);
			ET_registerName = (EditText) findViewById(R.id.registerName);
			ET_registerEmail = (EditText) findViewById(R.id.registerEmail);
			BT_Submit = (Button) findViewById(R.id.btnRegister);
			ET_registerMobile = (EditText) findViewById(R.id.registerMobile);
			// The telephony service supplies the device's own line number to save the user typing
			// it.
			TelephonyManager tMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			// getLine1Number can return null or an empty string when the SIM does not expose a
			// number; the field is then left blank and the submit check makes the user type a
			// number.
			String mPhoneNumber = tMgr.getLine1Number();
			ET_registerMobile.setText(mPhoneNumber);
			// City spinner; with a non-empty adapter the first entry is selected by default, so
			// getSelectedItem in submit_register_data has an item to return.
			SP = (Spinner) findViewById(R.id.sp);
			// The layout given to the constructor draws the closed spinner, while
			// setDropDownViewResource on the next line replaces only the layout of the open list.
			ArrayAdapter<String> sp_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, city_names);
			sp_adapter.setDropDownViewResource(R.layout.spinner_view_dropdown);
			SP.setAdapter(sp_adapter);
			// Platform spinner, filled the same way as the city spinner but with its own drop-down
			// layout.
			SPS = (Spinner) findViewById(R.id.sps);
			ArrayAdapter<String> sps_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, platform_names);
			sps_adapter.setDropDownViewResource(R.layout.spinner_view_dropdown1);
			SPS.setAdapter(sps_adapter);

			// Validation here is only a non-empty test: a single space or an email without "@"
			// still passes, and checking content is left to the server.
			BT_Submit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// length() counts every character of the editable text, so whitespace-only
					// input counts as filled. All three fields must pass; a single empty one shows
					// the toast instead.
					if (ET_registerName.getText().length() != 0 && ET_registerEmail.getText().length() != 0
							&& ET_registerMobile.getText().length() != 0) {
						// Sending happens only after this check, so submit_register_data can
						// assume all three text fields hold some text.
						submit_register_data();
					} else {
						// The application context lets the toast show without depending on this
						// activity's window.
						Toast.makeText(getApplicationContext(), "Please enter valid name, email and mobile.", Toast.LENGTH_SHORT).show();
					}
				}
			});

			// Leaves registration for FirstActivity.
			btnLinkToLoginScreen.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Explicit intent built from the application context; starting it from outside
					// an activity context works here because the intent targets another activity
					// in the same app.
					Intent i = new Intent(getApplicationContext(), FirstActivity.class);
					startActivity(i);
					// finish() removes this form from the back stack, so Back from the next screen
					// does not return here; onDestroy then dismisses any dialog still held.
					finish();
				}
			});

			// Same pattern as the login link, aimed at ForgetActivity.
			btnLinkToForget.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent i = new Intent(getApplicationContext(), ForgetActivity.class);
					startActivity(i);
					// Finishing here, as in the login link, means the registration form is rebuilt
					// from scratch if the user comes back to it.
					finish();
				}
			});
		}
	}

	/**
	 * Reads every input, shows a progress dialog and posts the form; the method returns at once
	 * and the outcome arrives later in the handler callbacks. It dereferences the view fields, so
	 * it must only run after the online branch of onCreate, as it does through the submit
	 * listener.
	 */
	private void submit_register_data() {
		// String.valueOf on the Editable yields its current text; the value is captured now, so
		// later edits do not affect this request.
		String Name = String.valueOf(ET_registerName.getText());
		String Email = String.valueOf(ET_registerEmail.getText());
		// Both spinners have at least one entry, so getSelectedItem returns an item rather than
		// null here.
		String City = SP.getSelectedItem().toString();
		String Platform = SPS.getSelectedItem().toString();
		String Mobile = String.valueOf(ET_registerMobile.getText());
		// A fresh dialog per submit; being cancelable, the user can close it with Back while the
		// request keeps running, and the callbacks still call dismiss on whatever the field then
		// holds.
		P_Dialog_TR = new ProgressDialog(this);
		P_Dialog_TR.setMessage("Submitting Data.....");
		P_Dialog_TR.setCancelable(true);
		P_Dialog_TR.show();
		// RequestParams collects the five name/value pairs; AsyncHttpClient.post sends them as a
		// form-encoded body under these exact keys, which the server side must match.
		RequestParams params = new RequestParams();
		params.put("name", Name);
		params.put("email", Email);
		params.put("city", City);
		params.put("platform", Platform);
		params.put("mobile", Mobile);
		// Fixed endpoint; the handler below expects its reply body to be a JSON object.
		String url = "https://elearning-host.example/elearning/API/register-user.php";
		// A new client per submit. loopj runs the request off the main thread and posts callbacks
		// back to the calling thread's Looper, here the main thread, which is why the callbacks
		// can dismiss the dialog and show toasts directly.
		AsyncHttpClient client = new AsyncHttpClient();

		// JsonHttpResponseHandler parses the reply body before choosing which callback to run;
		// only the String-body failure overload and the JSONObject success overload are overridden
		// here.
		client.post(url, params, new JsonHttpResponseHandler() {
			// Every failed request comes here: network errors and error replies, JSON or not.
			@Override
			public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable e) {
				// Dismissed first so the progress indicator never stays on screen after a failed
				// attempt; the form stays open for another try.
				P_Dialog_TR.dismiss();
				Toast.makeText(getApplicationContext(), "Request failed, please try again.", Toast.LENGTH_LONG).show();
				// Status code and body go to standard output with no BuildConfig.DEBUG check,
				// unlike the success path, so they are printed in release builds as well.
				System.out.println("Status Code ::: " + statusCode);
				System.out.println("Error Response ::: " + errorResponse);
			}

			// Runs for a successful reply whose body parsed as a JSON object; of that object only
			// the "log_in_users" key is read.
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				// Gated on BuildConfig.DEBUG, so the full reply, which can carry user data, is
				// printed only in debug builds.
				if (BuildConfig.DEBUG) System.out.println("Success Response ::: " + response);
				// Dismissed before any parsing, so neither a JSONException nor the jump to the
				// dashboard leaves the dialog on screen.
				P_Dialog_TR.dismiss();

				try {
					// If the key is missing or does not hold an array, this throws JSONException.
					// That skips both toasts and goes to the catch below.
					JSONArray jsonArray = response.getJSONArray("log_in_users");
					if (BuildConfig.DEBUG) System.out.println("JSON ARRAY: " + jsonArray);
					// Unlike the array dump above, the length is printed in every build type.
					System.out.println("JSON ARRAY Length: " + jsonArray.length());

					// An empty array means the server rejected the registration
					int json_arr_length = jsonArray.length();
					// For example, {"log_in_users":[]} gives length 0, shows the failure toast and
					// leaves the user on the form with their input intact, while
					// {"log_in_users":[{"id":"42"}]} gives length 1 and takes the branch below.
					if (json_arr_length == 0) {
						// One message covers both a rejected registration and an email already on
						// record, because an empty array is the only signal and it does not tell
						// the two apart.
						Toast.makeText(getApplicationContext(), "Failed to register or email already registered in database.", Toast.LENGTH_LONG)
								.show();
					} else if (json_arr_length > 0) {

						// Only element 0 is used and any further elements are ignored; if that
						// element has no "id" key, getString throws, control jumps to the catch
						// and no navigation happens.
						String c_id = jsonArray.getJSONObject(0).getString("id");
						// Shown before the dashboard starts, so the toast stays visible across the
						// transition.
						Toast.makeText(getApplicationContext(), "You are Registered and logged in, successfully.", Toast.LENGTH_SHORT).show();

						Intent I_Logged_In = new Intent(MainActivity.this, DashBoard.class);
						// The user id travels under the extra key "cuidis"; the dashboard must
						// read the same key to get it.
						I_Logged_In.putExtra("cuidis", c_id);
						// Unlike the two link buttons, this path does not call finish, so the
						// registration form stays on the back stack beneath the dashboard.
						startActivity(I_Logged_In);
					}

				} catch (JSONException e) {
					// Same wording as onFailure, so a malformed or unexpected reply looks the same
					// to the user as a transport failure; the stack trace shows which it was.
					Toast.makeText(getApplicationContext(), "Request failed, please try again.", Toast.LENGTH_LONG).show();
					e.printStackTrace();
				}

			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true lets the inflated menu be displayed.
		return true;
	}

	/**
	 * Back is intercepted here: the process is killed outright instead of the default handling,
	 * which would only finish this activity.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Killing its own pid ends the app process at once, so lifecycle callbacks such as
			// onDestroy, and the dialog dismissal in it, do not run on this path.
			android.os.Process.killProcess(android.os.Process.myPid());
			// Exit status 1 is passed to System.exit, called right after the kill request.
			System.exit(1);
		}
		// Every key other than Back keeps the default Activity handling.
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Tears down a dialog that is still showing when the activity is destroyed, for example after
	 * finish from a link button or on a configuration change; a dialog left attached to a
	 * destroyed activity's window raises a leaked window error.
	 */
	@Override
	protected void onDestroy() {
		// Null until the first submit, so the check covers a screen that never sent anything;
		// dismiss on a dialog already closed by a callback does no harm.
		if (P_Dialog_TR != null) {
			P_Dialog_TR.dismiss();
		}
		// The superclass call comes after the dismissal, so the dialog is closed while its window
		// is still valid.
		super.onDestroy();
	}
}
