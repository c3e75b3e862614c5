/*
 * Central holder of server endpoint URLs, storage paths, bare string names and process-wide
 * mutable state read by other classes. Every endpoint is built at class initialization by
 * concatenating onto one host prefix, so changing main_domain moves all of them at once. The
 * non-final statics (user data, screen size, shared preferences, reload flags) start as null, zero
 * or false and keep whatever the last writer stored, shared by every caller in the process.
 */
package com.taldanex.app.SimpleClasses;

import android.content.SharedPreferences;
import android.os.Environment;

public class Variables {


    /**
     * Root prefix for all derived URLs below; it ends with a slash so suffixes append directly.
     */
    public static final String main_domain = "https://api-host.example/cybercafe/";
    /**
     * The same string as main_domain, not a separate host.
     */
    public static final String app_domain = main_domain;
    public final static String base_url = main_domain + "API/";
    /**
     * Chains main_domain + "API/" + "index.php?p=", so each endpoint is just an action name passed
     * as query parameter p; for example all_banner becomes main_domain +
     * "API/index.php?p=all_banner".
     */
    public final static String api_domain = base_url + "index.php?p=";

    /**
     * Evaluated once, when Variables is first loaded, from
     * Environment.getExternalStorageDirectory() at that moment, and never refreshed.
     */
    public static final String root = Environment.getExternalStorageDirectory().toString();
    public static final String app_showing_folder = root + "/taldanex/";
    /**
     * Identical to app_showing_folder, so draft_app_folder resolves to that folder plus "Draft/";
     * each path ends in a slash so file names can be appended.
     */
    public static final String app_hided_folder = app_showing_folder;
    public static final String draft_app_folder = app_hided_folder + "Draft/";


    /**
     * all_banner and getallbanner further down build exactly the same URL.
     */
    public final static String all_banner = api_domain + "all_banner";
    public final static String delete_profile = api_domain + "Delete_User";
    public final static String Active_Status = api_domain + "Active_Status";
    public final static String Order_Status = api_domain + "Order_Status";
    public final static String accept_Order_Status = api_domain + "accept_Order_Status";
    public final static String get_Orders_delivery_boy = api_domain + "get_Orders_delivery_boy";
    public final static String get_NewOrders_delivery_boy = api_domain + "get_NewOrders_delivery_boy";
    public final static String sendOTP = api_domain + "sendOTP";
    public final static String Check_User = api_domain + "Check_User";
    /**
     * The field name differs from the action it sends: requests carry sign_up_deliveryboy.
     */
    public final static String SignUp = api_domain + "sign_up_deliveryboy";
    public final static String UpdateProfile = api_domain + "UpdateProfile";
    public final static String get_profile_delivery_boy = api_domain + "get_profile_delivery_boy";
    public final static String get_profile = api_domain + "get_profile";
    public final static String UpdateDeliveryWallet_Balance = api_domain + "UpdateDeliveryWallet_Balance";
    public final static String addBank_details = api_domain + "addBank_details";

    /**
     * Each order endpoint follows the get<Service>Orders pattern, and the action strings are sent
     * exactly as spelled here, including forms such as Handicaped and Domicle.
     */
    public final static String getRoadtaxOrders = api_domain + "getRoadtaxOrders";
    public final static String getAadhaarOrders = api_domain + "getAadhaarOrders";
    public final static String getIncomeCertificateOrders = api_domain + "getIncomeCertificateOrders";
    public final static String getFormOrders = api_domain + "getFormOrders";
    public final static String getDLOrders = api_domain + "getDLOrders";
    public final static String getDeathCertificateOrders = api_domain + "getDeathCertificateOrders";
    public final static String getBirthCertificateOrders = api_domain + "getBirthCertificateOrders";
    public final static String getEPFOOrders = api_domain + "getEPFOOrders";
    public final static String getJeevanOrders = api_domain + "getJeevanOrders";
    public final static String getVoterCardOrders = api_domain + "getVoterCardOrders";
    public final static String getChallanOrders = api_domain + "getChallanOrders";
    public final static String getPanCardOrders = api_domain + "getPanCardOrders";
    public final static String getHandicapedPensionOrders = api_domain + "getHandicapedPensionOrders";
    public final static String getOldAgePensionOrders = api_domain + "getOldAgePensionOrders";
    public final static String getWidowPensionOrders = api_domain + "getWidowPensionOrders";
    public final static String getPassportOrders = api_domain + "getPassportOrders";
    public final static String getCastCertificateOrders = api_domain + "getCastCertificateOrders";
    public final static String getPoliceVerificationOrders = api_domain + "getPoliceVerificationOrders";
    public final static String getDomicleCertificateOrders = api_domain + "getDomicleCertificateOrders";
    public final static String getHandicapedCertificateOrders = api_domain + "getHandicapedCertificateOrders";
    public final static String getRationCardOrders = api_domain + "getRationCardOrders";
    public final static String getLabourCardOrders = api_domain + "getLabourCardOrders";
    public static final String is_valid_signup = api_domain + "is_valid_signup";
    /**
     * Level, GoliveStatus, user_id and user_pic are non-final and stay null until some code
     * assigns them.
     */
    public static String Level;


    public static String GoliveStatus;

    public static String user_id;
    public static String user_pic;


    /**
     * Fixed at false; since it is final, only editing this line changes it. The same holds for
     * is_remove_ads.
     */
    public final static boolean is_secure_info = false;

    /**
     * From islogin through pref_name these are bare names, not URLs, since none carries the
     * api_domain prefix.
     */
    public final static String islogin = "is_login";
    /**
     * The action sent is returnVersion, not the field name.
     */
    public final static String return_version = api_domain + "returnVersion";
    /**
     * An absolute URL independent of main_domain, so changing the host does not move it; it ends
     * with an empty token= query value.
     */
    public final static String privacy_policy = "https://www.privacypolicygenerator.info/live.php?token=";

    public final static String u_id = "u_id";
    public final static String device_id = "device_id";
    public final static String device_token = "device_token";
    public final static String u_pic = "u_pic";
    /**
     * Together with u_pic, the numbered u_pic1 to u_pic5 give six distinct picture names.
     */
    public final static String u_pic1 = "u_pic1";
    public final static String u_pic2 = "u_pic2";
    public final static String u_pic3 = "u_pic3";
    public final static String u_pic4 = "u_pic4";
    public final static String u_pic5 = "u_pic5";
    public final static String u_name = "u_name";
    public final static String u_vid = "u_vid";
    public final static String isverified = "is_verified";
    public final static String f_name = "f_name";
    public final static String l_name = "l_name";
    public static final String gender = "u_gender";
    public static final String pref_name = "pref_name";

    public static final boolean is_remove_ads = false;
    public static final String main = "taldanex";
    /**
     * Unlike main, tag is not final and can be reassigned at runtime.
     */
    public static String tag = "taldanex_";

    public final static String api_token = "api_token";
    /**
     * A fixed literal, not derived from the running device.
     */
    public static final String device = "android";

    public static final String go_live = "golive";


    /**
     * Holds no instance until a caller assigns one, after which every reader shares that single
     * reference.
     */
    public static SharedPreferences sharedPreferences;

    /**
     * screen_width and screen_height default to 0 until set.
     */
    public static int screen_width;
    public static int screen_height;

    /**
     * A file name only, with no directory; combine it with one of the folder paths above to locate
     * the file.
     */
    public static final String SelectedAudio_AAC = "SelectedAudio.aac";

    /**
     * returnhasPassword, updatepass and update_pass are three distinct action strings.
     */
    public static final String returnhasPassword = api_domain + "returnhasPassword";
    public static final String updatepass = api_domain + "updatepass";


    /**
     * Several field names differ from the actions they send: getallTransaction sends
     * all_transactions, getallproduct sends all_diamond, getMyBalance sends MyDiamond_balance and
     * getMyCoinBalance sends MyCoin_balance.
     */
    public static final String getallTransaction = api_domain + "all_transactions";
    public static final String getwallettransaction = api_domain + "getwallettransaction";
    public static final String getmy_inr_balance = api_domain + "my_inr_balance";


    public static final String get_user_data = api_domain + "get_user_data";
    public static final String getall_Cointransactions = api_domain + "all_cointransactions";

    public static final String getallproduct = api_domain + "all_diamond";
    public static final String getall_redeemtransaction = api_domain + "getall_redeemtransaction";
    public static final String getwalletAmt = api_domain + "getwalletAmt";
    public static final String getMyCoinBalance = api_domain + "MyCoin_balance";
    public static final String getMyBalance = api_domain + "MyDiamond_balance";


    public static final String getallinterest = api_domain + "all_interest";
    public static final String getallbatch = api_domain + "all_batch";
    public static final String getallOrder = api_domain + "all_order";
    public static final String order_place_cybercafe = api_domain + "order_place_cybercafe";
    public static final String getallbanner = api_domain + "all_banner";
    public static final String getallcountry = api_domain + "all_country";
    public static final String update_pass = api_domain + "update_pass";
    /**
     * The action sent is new_notification.
     */
    public static final String notificationnew = api_domain + "new_notification";



    /**
     * From here on, each field name matches its action string exactly.
     */
    public static final String uploadImage = api_domain + "uploadImage";
    public static final String follow_users = api_domain + "follow_users";
    public static final String updateVideoView = api_domain + "updateVideoView";
    public static final String new_edit_profile = api_domain + "new_edit_profile";
    public static final String team_all = api_domain + "team_all";
    public static final String likeDislikeUser = api_domain + "likeDislikeUser";
    public static final String DeleteVideo = api_domain + "DeleteVideo";
    public static final String MyStreams = api_domain + "MyStreams";
    public static final String likeDislikeVideo = api_domain + "likeDislikeVideo";
    public static final String products_All = api_domain + "products_All";
    public static final String products_All_show = api_domain + "products_All_show";
    public static final String leads = api_domain + "leads";
    public static final String job_application = api_domain + "job_application";
    public static final String leads_status = api_domain + "leads_status";
    public static final String cms_all = api_domain + "cms_all";
    public static final String sub_category_all = api_domain + "sub_category_all";
    public static final String new_notification_product = api_domain + "new_notification_product";
    /**
     * The service endpoints pair with the get...Orders group above but use lowercase underscore
     * action names, so the two sets cannot be derived from each other.
     */
    public static final String incomecertificate_services = api_domain + "incomecertificate_services";
    public static final String ration_card_services = api_domain + "ration_card_services";
    public static final String labour_card_services = api_domain + "labour_card_services";
    public static final String pan_card_services = api_domain + "pan_card_services";
    public static final String passport_services = api_domain + "passport_services";
    public static final String handicap_pension_service = api_domain + "handicap_pension_service";
    public static final String oldage_pension_services = api_domain + "oldage_pension_services";
    public static final String handicap_certificate_service = api_domain + "handicap_certificate_service";
    public static final String widow_pension_services = api_domain + "widow_pension_services";
    public static final String votercard_services = api_domain + "votercard_services";
    public static final String cast_certificate_services = api_domain + "cast_certificate_services";
    public static final String police_verification_service = api_domain + "police_verification_service";
    public static final String domicile_certificate_services = api_domain + "domicile_certificate_services";
    public static final String drivinglicence_services = api_domain + "drivinglicence_services";
    public static final String birthcertificate_services = api_domain + "birthcertificate_services";
    public static final String death_certificate_services = api_domain + "death_certificate_services";
    public static final String epfo_services = api_domain + "epfo_services";
    public static final String jeevan_praman_patr_service = api_domain + "jeevan_praman_patr_service";
    public static final String roadtax_service = api_domain + "roadtax_service";
    public static final String challan_services = api_domain + "challan_services";

    /**
     * Each reload flag starts false and keeps whatever value was last written; nothing in this
     * class resets them.
     */
    public static boolean Reload_my_videos = false;
    public static boolean Reload_my_videos_inner = false;
    public static boolean Reload_my_likes_inner = false;
    public static boolean Reload_my_notification = false;


}
