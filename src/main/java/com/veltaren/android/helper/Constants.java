/*
 * Central store of app-wide constants: keys for stored and passed values, request and result
 * codes, API field lists, notification ids, timing values and analytics event names, plus one
 * derived value. Almost every member is a primitive or String constant, so javac copies its value
 * into each class that reads it, and a change only reaches callers once they are recompiled. The
 * exceptions are GA_EVENTS_MAP, UTM_CONSTANTS_ARRAY and the BasicNameValuePair fields, which are
 * built when the class initializes. The static initializer fills a local HashMap that groups event
 * names by category, then publishes it as GA_EVENTS_MAP only through a read-only view.
 */
package com.veltaren.android.helper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

/**
 * Every member is static, so code reads values through the class name, for example
 * Constants.DB_NAME, and never needs an instance.
 */
public class Constants {
    /**
     *
     *     COMMON CONSTANTS
     *
     */
    public static final String UDEMY_NAME = "Udemy";

    /**
     * A compile-time constant boolean, so an if on it is resolved when the calling class is
     * compiled and the unused branch is left out; flipping it has no effect on callers that are
     * not rebuilt.
     */
    public final static boolean PRODUCTION = true;
    public final static String UDEMY_URL = "http://www.veltaren.com/";
    /**
     * Differs from UDEMY_URL only in its scheme, https instead of http; both end in a slash, so a
     * path appended to either needs no leading slash.
     */
    public final static String UDEMY_PROD_URL = "https://www.veltaren.com/";
    public final static String UDEMY_FAQ_PAGE_URL = "https://support.veltaren.com/customer/portal/topics/635279-using-the-mobile-app/articles?b_id=3149";
    public final static String UDEMY_FAQ_PAGE_SSO_URL = "https://support.veltaren.com/customer/authentication/multipass/callback";
    public static final String UDEMY_FORGOT_PASSWORD_URL = "https://www.veltaren.com/user/forgot-password/";
    public static final String UDEMY_TERMS_URL = "https://www.veltaren.com/terms/?display_type=embed ";
    public static final String UDEMY_PRIVACY_URL = "https://www.veltaren.com/terms/privacy/?display_type=embed ";

    /**
     * Every key in this group shares the prefix com.veltaren.android.sa.teachYourChildrenWit. Lookups
     * match the exact string, so changing any of these values leaves whatever was stored under the
     * old string unreachable through the new one.
     */
    public final static String VISIT_TOKEN_KEY = "com.veltaren.android.sa.teachYourChildrenWit.visit";
    public final static String VISIT_REFRESH_TOKEN_KEY = "com.veltaren.android.sa.teachYourChildrenWit.visit_refresh_timer";
    public final static String USER_COUNTRY_KEY = "com.veltaren.android.sa.teachYourChildrenWit.country";
    public final static String VISITOR_TOKEN_KEY = "com.veltaren.android.sa.teachYourChildrenWit.visitor";
    public final static String DEVICE_TOKEN_KEY = "com.veltaren.android.sa.teachYourChildrenWit.device_token";
    public final static String LOGGED_IN_USER_ID = "com.veltaren.android.sa.teachYourChildrenWit.user.id";
    public final static String BEARER_TOKEN = "com.veltaren.android.sa.teachYourChildrenWit.user.bearer_token";
    public final static String LOGGED_IN_USER_CAN_BUY_COURSES = "com.veltaren.android.sa.teachYourChildrenWit.can_buy_courses";
    public final static String UDEMY_LOGGED_USER_SUBTITLE_LOCALE = "com.veltaren.android.sa.teachYourChildrenWit.user.logged_in_user_subtitle_locale";
    public final static String UDEMY_LOGGED_USER_SUBTITLE_ENABLED = "com.veltaren.android.sa.teachYourChildrenWit.user.logged_in_user_subtitle_enabled";
    public final static String UDEMY_LOGGED_USER_EMAIL = "com.veltaren.android.sa.teachYourChildrenWit.user.logged_in_user_email";
    public final static String UDEMY_LOGGED_USER_SUPPORT_SSO_SIGNATURE = "com.veltaren.android.sa.teachYourChildrenWit.user.logged_in_user_support_sso_signature";
    public final static String UDEMY_LOGGED_USER_SUPPORT_SSO_MULTIPASS = "com.veltaren.android.sa.teachYourChildrenWit.user.logged_in_user_support_sso_multipass";
    public final static String LECTURE_ORIENTATION = "com.veltaren.android.sa.teachYourChildrenWit.user.lecture_orientation";
    /**
     * Unlike the keys above, this value and the next five do not start with the shared prefix.
     * This one ends in an underscore, so any key made by appending text to it keeps the underscore
     * as a separator.
     */
    public final static String UDEMY_LOGGED_USER_NPS_KEY = "nps_submitted_key_";
    /**
     * The stored marker string "submitted"; a check against it must compare with equals, because
     * == on a String read back from storage can fail even when the text is the same.
     */
    public final static String UDEMY_LOGGED_USER_NPS_SUBMITTED = "submitted";
    public final static String DISCOVER_UNIT_KEY = "com.veltaren.android.sa.teachYourChildrenWit.discover_unit";
    /**
     * Plain short keys like this one and the next two match only by exact text, so a reader and a
     * writer must both use the constant rather than retyping the string.
     */
    public final static String COURSE_ID_TO_OPEN_DATA = "enrolled_course_id";
    public final static String SIGN_IN_CALLED_COURSE_ID = "signin_called";
    public final static String IS_NOTIFICATION = "is_notification";

    //UFB
    public final static String UFB_IS_SSO = "ufb_sso_flag";
    /**
     * Every key in this block starts with ufb_; the six permission keys also end in _flag, while
     * the three organization keys that follow do not.
     */
    public final static String UFB_IS_SHARING_ALLOWED = "ufb_sharing_flag";
    public final static String UFB_IS_MESSAGING_ALLOWED = "ufb_messaging_flag";
    public final static String UFB_IS_DISCUSSION_ALLOWED = "ufb_discussion_flag";
    public final static String UFB_IS_STUDENTLIST_AT_COURSETAKING_ALLOWED = "ufb_student_crs_taking_flag";
    public final static String UFB_IS_ADD_REVIEWS_ALLOWED = "ufb_add_reviews_flag";
    public final static String UFB_IS_FEED_COMMENTING_ALLOWED = "ufb_feed_commenting_flag";
    /**
     * The three organization keys are separate entries, so reading one says nothing about whether
     * the other two were ever written.
     */
    public final static String UFB_ORGANIZATION_ID = "ufb_organization_id";
    public final static String UFB_ORGANIZATION_ENDPOINT = "ufb_organization_endpoint";
    public final static String UFB_ORGANIZATION_IDENTIFIER = "ufb_organization_identifier";


    //DATA BASE
    public final static String DB_NAME = "com.veltaren.android.sa.teachYourChildrenWit.dao.udemy_db.sqlite3";
    public final static String DB_UPGRADE_OFFLINE_READY_COURSE_IDS = "com.veltaren.android.sa.teachYourChildrenWit.offline_ready";
    /**
     * "_id" matches the row id column name that Android's CursorAdapter expects.
     */
    public final static String ID_KEY = "_id";
    public final static String USER_INFO_PREF_STR = "UserInfo";

    //NOTIFICATION
    public final static String NOTIFICATION_MESSAGE = "notification_message";
    /**
     * Notification keys mix camelCase, snake_case and very short names; each is looked up by its
     * exact text, so the spelling, not the constant name, has to match whatever is on the other
     * side.
     */
    public final static String NOTIFICATION_MINI_APP_MESSAGE = "mini_app_notification_message";
    public final static String NOTIFICATION_IMAGE_URL = "img_url";
    public final static String NOTIFICATION_OPEN_COURSE_ID = "openCourseId";
    public final static String NOTIFICATION_OPEN_DISCOVER_INDEX = "open_index";
    public final static String NOTIFICATION_COURSE_ID = "courseId";
    public final static String NOTIFICATION_DISCOVER_UNIT_ID = "discoverUnitId";
    public final static String NOTIFICATION_OPEN_CATEGORY_ID = "openCategoryId";
    public final static String NOTIFICATION_OPEN_CATEGORY_TITLE = "openCategoryTitle";
    public final static String NOTIFICATION_SEARCH_QUERY = "searchQuery";
    public final static String NOTIFICATION_USER_EMAIL = "userEmail";
    public final static String NOTIFICATION_USER_TITLE = "userTitle";
    public final static String NOTIFICATION_USER_IMAGE = "userImage";
    public final static String NOTIFICATION_OPEN_SEARCH_KEY = "openSearch";
    public final static String NOTIFICATION_UFB_DOMAIN_NAME = "ufbDomain";
    public final static String NOTIFICATION_UFB_ORGANIZATION_NAME = "organizationName";
    /**
     * One of the shortest keys here ("p_dl"), so it is easy to retype wrongly; use the constant.
     */
    public final static String NOTIFICATION_DEEPLINK_URL = "p_dl";
    public final static String NOTIFICATION_REDIRECT_URL = "redirect_url";
    public final static String NOTIFICATION_REDIRECT_MAIN_APP = "redirect_main_app";
    public final static String NOTIFICATION_NEEDS_LOGGED_IN_USER_KEY = "needsLoggedInUser";
    public final static String NOTIFICATION_NEEDS_LOGGED_IN_USER_MESSAGE_KEY = "needsLoggedInUserReason";
    public final static String NOTIFICATION_OPEN_MINI_LAST_LECTURE = "openLastLecture";
    public final static String NOTIFICATION_OPEN_MINI_DISCUSSIONS = "openCourseDiscussion";
    public final static String NOTIFICATION_OPEN_MINI_ANNOUNCEMENTS = "openAnnouncements";
    public final static String NOTIFICATION_OPEN_MINI_APP_BANNER = "openInstallMainAppBanner";
    /**
     * A single fixed group name, so every notification that uses it falls into the same group.
     */
    public final static String NOTIFICATION_GROUP_NAME = "UDEMY_NOTIFICATIONS";

    //DEEPLINK
    public final static String DL_URL = "deeplink_url";
    /**
     * Every deeplink key in this block starts with deeplink_, so none of them collides with a
     * notification key above even where both name the same idea, such as the course id.
     */
    public final static String DL_COURSE_ID_PARAMETER = "deeplink_course_id";
    public final static String DL_CATEGORY_ID_PARAMETER = "deeplink_category_id";
    public final static String DL_CATEGORY_TITLE_PARAMETER = "deeplink_category_title";
    public final static String DL_SEARCH_QUERY_PARAMETER = "deeplink_search_query";
    public final static String DL_DISCOVER_UNIT_ID = "deeplink_discover_unit_id";
    public final static String DL_LECTURE_ID = "deeplink_lecture_id";
    public final static String DL_DISCUSSION_ID = "deeplink_discussion_id";
    public final static String DL_ANNOUNCEMENT_ID = "deeplink_announcement_id";
    public final static String DL_USER_EMAIL = "deeplink_user_email";
    public final static String DL_USER_TITLE = "deeplink_user_title";
    public final static String DL_USER_IMAGE = "deeplink_user_image";
    public final static String DL_UFB_DOMAIN_NAME = "deeplink_ufb_domain_name";
    public final static String DL_UFB_ORG_NAME = "deeplink_ufb_org_name";
    public final static String DL_NEEDS_LOGGED_IN_USER = "deeplink_needs_logged_in_user";
    public final static String DL_NEEDS_LOGGED_IN_USER_MESSAGE = "deeplink_needs_logged_in_user_message";
    public final static String DL_MINI_LAST_LECTURE = "deeplink_mini_last_lecture";
    public final static String DL_MINI_DISCUSSION_TAB = "deeplink_mini_discussion_tab";
    public final static String DL_MINI_ANNOUNCEMENT_TAB = "deeplink_mini_announcement_tab";
    public final static String DL_MINI_BANNER = "deeplink_mini_banner";

    //LOGIN EVENTS
    public final static String TRUE_FLAG = "true";
    public final static String FALSE_FLAG = "false";
    /**
     * The login codes 1001 and 1002 and the request codes 1010 and 9001 below all differ, so one
     * switch over a returned code can tell any two of them apart.
     */
    public final static int LOGIN_OTHER_EVENTS = 1001;
    public final static int RESULT_LOGIN_COMPLETE = 1002;

    //REQUEST CODES
    public final static int COURSE_LANDING_REQUEST_CODE = 1010;
    public final static int SETTINGS_LOGOUT_CODE = 9001;

    //SUBSCRIPTION SERVICE
    public static final String NPS_COURSE_TAG = "nps_course";
    public static final String NPS_COURSE_COMMENT_TAG = "nps_course_comment";

    //ANALYTICS
    public static final String TEXT_KEY = "text";
    public static final String GOOGLE_MARKET_URL = "market://details?id=com.veltaren.android";

    // NOTIFICATION
    public static final int NOTIFICATION_ID = 7021983;
    public static final int DOWNLOAD_NOTIFICATION_ID = 7021983;
    public static final int DOWNLOAD_NOTIFICATION_INTERVAL = 1;

    //My courses content types
    public static final int ON_SALE_COURSES_ENDPOINT_ID = 0;
    public static final int NEW_COURSES_ENDPOINT_ID = 1;
    /**
     * The ids 0 and 1 above sit beside these two strings; they are plain ints with no link in
     * code, so changing one side does not change the other.
     */
    public static final String ON_SALE_COURSES_ENDPOINT = "on-sale";
    public static final String NEW_COURSES_ENDPOINT = "new";
    /**
     * The archived limit, 2, is a third of the regular limit, 6.
     */
    public static final int MY_ARCHIVED_COURSES_PAGE_LIMIT = 2;
    public static final int MY_COURSES_PAGE_LIMIT = 6;

    //Links
    public static final String BASE_APP_URI = "android-app://com.veltaren.android/https/www.veltaren.com/deeplink?courseId=";
    /**
     * Equal to BASE_APP_URI with its deeplink path and query left off. BASE_APP_URI itself ends in
     * courseId=, so appending an id such as 42 yields a string ending in courseId=42.
     */
    public static final String BASE_APP_URI_SPLASH = "android-app://com.veltaren.android/https/www.veltaren.com";

     // Others
    public static final long ASSET_REFRESH_IN_MILLIS = 3600000L;
    /**
     * Declared long, so subtracting it from or comparing it to long timestamps needs no cast.
     */
    public static final long DOUBLE_CLICK_TIME_DELTA = 600;
    public static final int SPLASH_SCREEN_TIME_OUT = 1600;
    /**
     * The deeplink timeout, 600, is 1,000 lower than the normal splash timeout of 1,600.
     */
    public static final int SPLASH_SCREEN_TIME_OUT_DEEPLINK = 600;
    public final static String SEARCH_TYPE = "search_log";
    public final static int MINNAMECHARS = 4;
    public final static int MINPSWDCHARS = 6;
    public final static int FILTERLENGTH = 48;
    public static final String UDEMY_VISITOR_COOKIE_VALUE = "__udmyvstr";
    public static final String UDEMY_VISIT_COOKIE_VALUE = "__udmyvst";
    public final static String OPEN_COUNT = "open_count";
    public final static String CHROMECAST_LAST_LECTURE_ID = "last_chromecasted_lecture_id";
    public final static String COMPLETED = "completed";

    /**
     *  BOOMARK CONSTANTS
     */
    public static final String BM_STAGE_GENERAL = "General";
    /**
     * The stage and channel values are sent as given. The "General" value of BM_STAGE_GENERAL is
     * also the key of the first group in GA_EVENTS_MAP, so renaming it renames that group too.
     */
    public static final String BM_STAGE_COURSE_DASHBOARD = "course-dashboard";
    public static final String BM_STAGE_COURSE_LANDING = "course-landing";
    public static final String BM_STAGE_MINI_APP_BANNER = "mini-app-banner";
    public static final String BM_USER_REGISTRATION_EVENT = "registration";
    public static final String BM_CHANNEL_MAIN_APP = "Flagship";
    public static final String BM_CHANNEL_MINI_APP = "MiniApp";
    public static final String BM_CHANNEL_UFB_APP = "UfbApp";

    /**
     *  UM EVENTS
     */
    public static final String UM_EVENT_APP_INSTALLED = "7000";
    /**
     * The event codes are Strings, not ints, running from "7000" to "7006" in order; compare them
     * with equals, and convert with Integer.parseInt only where numeric order matters.
     */
    public static final String UM_EVENT_USER_LOGIN = "7001";
    public static final String UM_EVENT_USER_SIGNUP = "7002";
    public static final String UM_EVENT_APP_LAUNCH = "7003";
    public static final String UM_EVENT_APP_RESUME = "7004";
    public static final String UM_EVENT_APP_REJECT_TO_RATE = "7005";
    public static final String UM_EVENT_DEVICE_TOKEN = "7006";
    public static final String UM_EVENT_COURSE_LANDING_VISIT = "7007";




    /**
     *
     *     GENERAL CONSTANTS
     *
     */

    /***FEEDBACK FIELDS**********************************************************************/
    public static final String FEEDBACK_RESULT_FIELDS_20 = "id,score,comment,num_completed_lectures";
    /***END FEEDBACK FIELDS******************************************************************/

    /******ASSET FIELDS**********************************************************************/
    public static final String ASSET_FIELDS = "@default,-streamUrl,-viewHTML,-description,-contextInfo,-remainingProcessingTime,-status";
    /**
     * The same list as ASSET_FIELDS with two more entries, -thumbnailUrl and -data, both inserted
     * among the others.
     */
    public static final String ASSET_PROMO_VIDEO_FIELDS = "@default,-streamUrl,-viewHTML,-thumbnailUrl,-description,-contextInfo,-data,-remainingProcessingTime,-status";
    /******END ASSET FIELDS******************************************************************/

    /*****COURSE FIELDS***********************************************************************/
    public static final String COURSE_OWNED_FIELDS = "title,headline,url,sortOrder,progress,hasCertificate,numLectures,visibleInstructors,images,favoriteTime";
    /**
     * The _20 field lists use snake_case names, where the lists without the suffix use camelCase.
     * This one also drops sortOrder and adds archive_time, so the two lists are not one-to-one.
     */
    public static final String COURSE_OWNED_FIELDS_20 = "title,headline,url,completion_ratio,has_certificate,num_lectures,visible_instructors,image_480x270,favorite_time,archive_time";
    /**
     * The first literal ends with a comma, so the joined string reads
     * requirementsData,whoShouldAttendData; without that comma the two names would run together
     * into one unknown field.
     */
    public static final String COURSE_DISCOVER_FIELDS = "title,headline,description,url,hasCertificate,numLectures,numSubscribers,contentInfo,numOfReviews,avgRating,price,isPaid,faq,whatYouWillLearnData,requirementsData,"
            + "whoShouldAttendData,isGoogleInAppPurchaseEnabled,googleInAppPurchasePriceText,originalPriceText,visibleInstructors,images,promoAsset,isUserSubscribed";
    /**
     * Just two fields, so this list is far narrower than COURSE_DISCOVER_FIELDS and does not
     * repeat anything it asks for except description.
     */
    public static final String COURSE_DASHBOARD_FIELDS = "description,curriculum";
    /*****END COURSE FIELDS*******************************************************************/

    /******LECTURE FIELDS**********************************************************************/
    public static final String LECTURE_MINIMAL_FIELDS = "title,assetType,lectureIndex,contextInfo,courseId,url,isFree,chapterIndex,sortOrder,hasCaption";
    /******END LECTURE FIELDS******************************************************************/

    /*******USER FIELDS************************************************************************/
    public static final String USER_MINIMAL_FIELDS = "title,jobTitle,images";
    /**
     * The snake_case counterpart of USER_MINIMAL_FIELDS: jobTitle becomes job_title and images
     * becomes image_100x100.
     */
    public static final String USER_MINIMAL_FIELDS_20 = "title,job_title,image_100x100";
    /**
     * USER_MINIMAL_FIELDS with description added, so code switching between the two only gains or
     * loses that one field.
     */
    public static final String USER_EXTENDED_FIELDS = "title,jobTitle,images,description";
    /*******END USER FIELDS********************************************************************/

    /*******IN APP PURCHASE********************************************************************/
    public static final String IAB_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhkQtfEokpVEdhlLVMpGOvCaWNWZVJjM5qGZq2SafmQuTSSAhDoyVlseToqdBVtkQabnTj2LmYwQhlX0jRW7dagYxLfvGc8gFXzs3eQIzMkoz6/I4SgQlHggxeC/Jk/BpT7Ydo/ce8nvGoa0PlKnb0g27ahEC2FMBK/D3/nZUy9Q6jcs7PtVsjP3S0dzUZ+viR/rrFxDUrLfs8IPDYwHquHI0HV1bvx+E2T9IdM+QEiKVZNWqRmV8Ml+ONlcPCHmgXoibwNgou52lpN2z1nPOxnNfyEmAuMVuQmEgAgFkRBd2WZaUmrXQK3cBVXYQNGCpFUsR2qZk46GJRstllPT82wIDAQAB";
    /******END IN APP PURCHASE******************************************************************/

    /******UDEMY SSO LOGIN**********************************************************************/
    public static final String UFB_SSO_DEEPLINK_URL = "/organization/init-sso-login?redirect_url=udemyufb://www.veltaren.com/deeplink-ufb?client_id=";
    /******END UDEMY SSO LOGIN******************************************************************/

    /******UTM constants******/
    public static final String UTM_SOURCE = "utm_source";
    /**
     * All seven tracking keys use the utm_ prefix; UTM_REMOTE_PUSH below does not.
     */
    public static final String UTM_MEDIUM = "utm_medium";
    public static final String UTM_TERM = "utm_term";
    public static final String UTM_CONTENT = "utm_content";
    public static final String UTM_NAME = "utm_name";
    public static final String UTM_ID = "utm_id";
    public static final String UTM_MATCH_TYPE = "utm_matchtype";
    /**
     * Not part of UTM_CONSTANTS_ARRAY, so a loop over that array never visits this value.
     */
    public static final String UTM_REMOTE_PUSH = "remote_push";
    /**
     * Holds seven keys in the order id, source, term, medium, content, name, matchtype, which is
     * not the order they are declared in; code that depends on position must follow the array, not
     * the declarations.
     */
    public static final String[] UTM_CONSTANTS_ARRAY = {UTM_ID, UTM_SOURCE, UTM_TERM, UTM_MEDIUM, UTM_CONTENT, UTM_NAME, UTM_MATCH_TYPE};
    /******END UTM Constants******/

    /******subscription types**********************/
    public static final String SUBCONTEXT_SEARCH_RECOMMENDATION = "search-recommendation";
    /**
     * All subcontext values are lowercase and hyphenated, and all ten are distinct, so an exact
     * match picks out one type.
     */
    public static final String SUBCONTEXT_VIEWED_RECOMMENDATION = "viewed-recommendation";
    public static final String SUBCONTEXT_ENROLL_RECOMMENDATION = "enroll-recommendation";
    public static final String SUBCONTEXT_POPULAR_WITH_RECOMMENDATION = "popular-with-recommendation";
    public static final String SUBCONTEXT_WISHLIST = "wishlist";
    public static final String SUBCONTEXT_RECENTLY_VIEWED = "recently-viewed";
    public static final String SUBCONTEXT_BEST_SELLER = "best-seller";
    public static final String SUBCONTEXT_NEW_AND_NOTEWORTHY = "new-and-noteworthy";
    public static final String SUBCONTEXT_HARD_CODED = "hard-coded";
    public static final String SUBCONTEXT_STUDENTS_ARE_VIEWING = "students-are-viewing";
    /******END subscription types*********************/


    /**
     *
     *     ANALYTICS EVENTS
     *
     */

    /*****GOOGLE ANALYTICS************************************************************************************************/
    /*General events*/
    public static final String ANALYTICS_OPEN_APPLICATION = "Open application";
    /**
     * Event names are readable sentences with spaces and capitals, and they are compared as exact
     * strings, so even a changed capital letter makes a different event.
     */
    public static final String ANALYTICS_INSTALL = "Install";
    public static final String ANALYTICS_SUPPORT_CLICKED = "Support button clicked";
    public static final String ANALYTICS_VIEW_SETTINGS_PAGE = "View settings page";
    /**
     * The odd capital l in this constant's name does not affect its value.
     */
    public static final String ANALYTICS_ALl_COURSES_ARE_WEB_EXCLUSIVE = "All courses are web exclusive";
    public static final String ANALYTICS_SOME_COURSES_ARE_INAPP_PURCHASABLE = "At least one course is in-app purchasable";
    public static final String ANALYTICS_VIEW_PURCHASE_REVIEW = "View purchase review screen";
    public static final String ANALYTICS_CHECKOUT_NOT_SUCCESSFUL = "Checkout response not successful";
    public static final String ANALYTICS_SHARE_COURSE = "Share course";
    public static final String ANALYTICS_VIEW_CATEGORY = "View category page";
    public static final String ANALYTICS_CLICK_ADD_TO_WISHLIST_WEB_EXCLUSIVE = "Web exclusive add to wishlist clicked";
    public static final String ANALYTICS_CLICK_TAKE_BUTTON = "Click take button";
    public static final String ANALYTICS_CLICK_CHECKOUT_BUTTON = "Click checkout button";
    public static final String ANALYTICS_TAKE_COURSE = "Take course";
    public static final String ANALYTICS_VIEW_FEATURED = "View featured page";
    public static final String ANALYTICS_VIEW_WISHLIST = "View wishlist page";
    public static final String ANALYTICS_VIEW_SEARCH = "View search page";
    public static final String ANALYTICS_VIEW_ON_SALE = "View on sale page";
    public static final String ANALYTICS_VIEW_NEW_NOTEWORTHY = "View new and noteworthy page";
    public static final String ANALYTICS_VIEW_COURSE_CARD = "View course card";
    public static final String ANALYTICS_LOGIN = "Login";
    public static final String ANALYTICS_SIGNUP = "Signup";
    /**
     * The value "Sso Login" differs in case from the UFB_SSO constant names; the constant's text,
     * not its name, is what is compared.
     */
    public static final String ANALYTICS_UFB_SSO_LOGIN = "Sso Login";

    /**
     * Of these three names, only ANALYTICS_CLICK_MORE_COURSE_ITEM is placed in a group of
     * GA_EVENTS_MAP, under "Mini apps".
     */
    public static final String ANALYTICS_VIEW_SEE_MORE = "View see more page";
    public static final String ANALYTICS_VIEW_SIMILAR_COURSES = "View miniApps similar courses page";
    public static final String ANALYTICS_CLICK_MORE_COURSE_ITEM = "Click more course button";

    /**
     * Listed in no group of GA_EVENTS_MAP, so a search of the map's lists for this name finds
     * nothing.
     */
    public static final String ANALYTICS_ADD_REVIEW = "Add review";

    /*Same as in discover page*/
    public static final String ANALYTICS_VIEW_COURSE_CARD_CURRICULUM = "View course card curriculum tab";
    /**
     * The three course card tab names are part of the "Discover" group in GA_EVENTS_MAP.
     */
    public static final String ANALYTICS_VIEW_COURSE_CARD_REVIEW_TAB = "View course card review tab";
    public static final String ANALYTICS_VIEW_COURSE_CARD_WATCH_PROMO = "View course card watch promo";


    /*Course taking events*/
    public static final String ANALYTICS_VIEW_COURSE_CARD_FREE_LECTURE = "View course card free lecture view";
    /**
     * The course-taking names here all belong to the "Course Taking" group except
     * ANALYTICS_VIEW_COURSE_CARD_FREE_LECTURE above and ANALYTICS_UPDATE_DISCUSSION_POSTED at the
     * end of the block.
     */
    public static final String ANALYTICS_VIEW_LECTURE_PAGE = "View lecture page";
    public static final String ANALYTICS_LECTURE_COMPLETED = "Lecture completed";
    public static final String ANALYTICS_WRITE_DISCUSSION_LECTURE_OPEN = "Write new discussion (Lecture)(Open)";
    public static final String ANALYTICS_WRITE_DISCUSSION_COURSE_OPEN = "Write new discussion (Course)(Open)";
    public static final String ANALYTICS_WRITE_DISCUSSION_LECTURE_POSTED = "Write new discussion (Lecture)(Posted)";
    public static final String ANALYTICS_WRITE_DISCUSSION_COURSE_POSTED = "Write new discussion (Course)(Posted)";
    public static final String ANALYTICS_CLICK_CONTINUE_LECTURE_BUTTON = "Click continue lecture button";
    public static final String ANALYTICS_VIEW_DISCUSSION_DETAIL_LECTURE = "View discussion detail (Lecture)";
    public static final String ANALYTICS_VIEW_DISCUSSION_DETAIL_COURSE = "View discussion detail (Course)";
    public static final String ANALYTICS_SEND_DISCUSSION_REPLY_LECTURE = "Send Discussion Reply (Lecture)";
    public static final String ANALYTICS_SEND_DISCUSSION_REPLY_COURSE = "Send Discussion Reply (Course)";
    public static final String ANALYTICS_LECTURE_FAST_FORWARD = "Lecture Video Fast Forward Click";
    public static final String ANALYTICS_LECTURE_FAST_REVERSE = "Lecture Video Fast Reverse Click";
    public static final String ANALYTICS_LECTURE_PLAY = "Lecture Video Play";
    public static final String ANALYTICS_LECTURE_PAUSE = "Lecture Video Pause";
    public static final String ANALYTICS_LECTURE_SEEK = "Lecture Video Seek";
    public static final String ANALYTICS_LECTURE_DOWNLOADED = "Lecture downloaded";
    public static final String ANALYTICS_LECTURE_MARKED_AS_COMPLETE = "Lecture marked as complete";
    public static final String ANALYTICS_LECTURE_STARTED_TO_DOWNLOAD = "Lecture started to download";
    public static final String ANALYTICS_LECTURE_CHROMECAST = "Lecture Video Chromecast Click";
    public static final String ANALYTICS_LECTURE_CLOSE_CAPTION = "Lecture Video Close Caption Click";
    public static final String ANALYTICS_VIEW_COURSE_DASHBOARD = "View course dashboard";
    /**
     * Not listed in any group of GA_EVENTS_MAP, even though its neighbours are.
     */
    public static final String ANALYTICS_UPDATE_DISCUSSION_POSTED ="Update discussion (Posted)" ;

    /**
     * Map of GA events
     */
    public static final Map<String, List<String>> GA_EVENTS_MAP;

    static {
        // Built in a local variable and never exposed, so once it is wrapped below the only route
        // to its contents is the read-only view.
        Map<String, List<String>> GA_EVENTS_MAP_TEMP = new HashMap<>();
        // Keyed by the BM_STAGE_GENERAL constant, while the other four groups use string literals.
        GA_EVENTS_MAP_TEMP.put(
                BM_STAGE_GENERAL,
                  Arrays.asList(
                          ANALYTICS_INSTALL,
                          ANALYTICS_OPEN_APPLICATION,
                          ANALYTICS_SUPPORT_CLICKED
                  )
        );

        // The literal key "Login" equals the value of ANALYTICS_LOGIN, which is also the first
        // entry of its list.
        GA_EVENTS_MAP_TEMP.put(
                "Login",
                Arrays.asList(
                        ANALYTICS_LOGIN,
                        ANALYTICS_SIGNUP,
                        ANALYTICS_VIEW_SETTINGS_PAGE,
                        ANALYTICS_UFB_SSO_LOGIN
                )
        );

        // Holds 22 names. Across all five groups there are 44 names and none appears in two lists,
        // so finding the list that holds an event name leads to exactly one category.
        GA_EVENTS_MAP_TEMP.put(
                "Course Taking",
                Arrays.asList(
                        ANALYTICS_LECTURE_DOWNLOADED,
                        ANALYTICS_LECTURE_MARKED_AS_COMPLETE,
                        ANALYTICS_LECTURE_STARTED_TO_DOWNLOAD,
                        ANALYTICS_LECTURE_COMPLETED,
                        ANALYTICS_VIEW_COURSE_DASHBOARD,
                        ANALYTICS_VIEW_LECTURE_PAGE,
                        ANALYTICS_CLICK_CONTINUE_LECTURE_BUTTON,
                        ANALYTICS_WRITE_DISCUSSION_COURSE_OPEN,
                        ANALYTICS_WRITE_DISCUSSION_COURSE_POSTED,
                        ANALYTICS_WRITE_DISCUSSION_LECTURE_OPEN,
                        ANALYTICS_WRITE_DISCUSSION_LECTURE_POSTED,
                        ANALYTICS_VIEW_DISCUSSION_DETAIL_COURSE,
                        ANALYTICS_VIEW_DISCUSSION_DETAIL_LECTURE,
                        ANALYTICS_SEND_DISCUSSION_REPLY_LECTURE,
                        ANALYTICS_SEND_DISCUSSION_REPLY_COURSE,
                        ANALYTICS_LECTURE_FAST_FORWARD,
                        ANALYTICS_LECTURE_FAST_REVERSE,
                        ANALYTICS_LECTURE_PLAY,
                        ANALYTICS_LECTURE_PAUSE,
                        ANALYTICS_LECTURE_SEEK,
                        ANALYTICS_LECTURE_CHROMECAST,
                        ANALYTICS_LECTURE_CLOSE_CAPTION
                )
        );

        // Holds 14 names. ANALYTICS_VIEW_ON_SALE is not among them, so it belongs to no category.
        GA_EVENTS_MAP_TEMP.put(
                "Discover",
                Arrays.asList(
                        ANALYTICS_VIEW_COURSE_CARD,
                        ANALYTICS_SHARE_COURSE,
                        ANALYTICS_CLICK_CHECKOUT_BUTTON,
                        ANALYTICS_TAKE_COURSE,
                        ANALYTICS_CLICK_TAKE_BUTTON,
                        ANALYTICS_CHECKOUT_NOT_SUCCESSFUL,
                        ANALYTICS_VIEW_FEATURED,
                        ANALYTICS_VIEW_SEARCH,
                        ANALYTICS_VIEW_WISHLIST,
                        ANALYTICS_VIEW_CATEGORY,
                        ANALYTICS_VIEW_COURSE_CARD_WATCH_PROMO,
                        ANALYTICS_VIEW_COURSE_CARD_CURRICULUM,
                        ANALYTICS_VIEW_COURSE_CARD_REVIEW_TAB,
                        ANALYTICS_VIEW_NEW_NOTEWORTHY
                )
        );

        // Arrays.asList with one argument gives a one-element list, not an empty one.
        GA_EVENTS_MAP_TEMP.put(
                "Mini apps",
                Arrays.asList(ANALYTICS_CLICK_MORE_COURSE_ITEM)
        );

        // The view throws UnsupportedOperationException on put or remove. The lists inside come
        // from Arrays.asList, so they are fixed-size: add and remove throw on them as well. get
        // with a key that is not one of the five categories returns null, and iteration order is
        // whatever HashMap gives, not the order the groups were added.
        GA_EVENTS_MAP = Collections.unmodifiableMap(GA_EVENTS_MAP_TEMP);
    }
    /*****END GOOGLE ANALYTICS********************************************************************************************/

    /*****LEAN PLUM MARKETING**********************************************************************************************/
    /******APP KEYS*******/
    public static final String LEANPLUM_APP_ID = "YOUR_LEANPLUM_APP_ID";
    public static final String LEANPLUM_APP_DEV_KEY = "YOUR_LEANPLUM_APP_DEV_KEY";
    public static final String LEANPLUM_APP_PROD_KEY = "YOUR_LEANPLUM_APP_PROD_KEY";

    /******EVENT NAMES*******/
    public static final String LP_ANALYTICS_CLICKED_ADD_TO_WISHLIST = "Clicked on Add to Wishlist";
    /**
     * Marketing event names are matched as exact strings, including their capitalization.
     */
    public static final String LP_ANALYTICS_CLICKED_ON_WHY = "Clicked on why";
    public static final String LP_ANALYTICS_CLICKED_ON_BACK_BUTTON = "Clicked on Back Button";
    public static final String LP_ANALYTICS_CLICKED_ON_FORGOT_PASSWORD = "Clicked on Forgot Password";
    public static final String LP_ANALYTICS_USER_LOGGED_IN = "User Logged In";
    public static final String LP_ANALYTICS_PREVIOUS_LECTURE = "Previous Lecture";
    public static final String LP_ANALYTICS_NEXT_LECTURE = "Next Lecture";
    public static final String LP_ANALYTICS_PREVIEWED_LECTURES = "Previewed Lectures";
    public static final String LP_ANALYTICS_VIEWED_INSTRUCTOR = "Viewed Instructor";
    public static final String LP_ANALYTICS_VIEWED_ABOUT = "Viewed About";

    /******EVENT PARAMS******/
    public static final String LP_ANALYTICS_EVENT_CATEGORY = "Event Category";

    /**
     * Parameter names contain spaces and capitals, so they must be passed exactly as written here.
     */
    public static final String LP_ANALYTICS_EVENT_PARAM_COURSE_ID = "Course Id";
    public static final String LP_ANALYTICS_EVENT_PARAM_LECTURE_ID = "Lecture Id";
    public static final String LP_ANALYTICS_EVENT_PARAM_CATEGORY_ID = "Category Id";
    public static final String LP_ANALYTICS_EVENT_PARAM_INSTRUCTOR_ID = "Instructor Id";
    public static final String LP_ANALYTICS_EVENT_PARAM_UNIT_ID = "Unit Id";
    public static final String LP_ANALYTICS_EVENT_PARAM_SEARCH = "Search";

    /******EVENT CATEGORIES*******/
    public static final BasicNameValuePair LP_ANALYTICS_EVENT_CATEGORY_DISCOVERY = new BasicNameValuePair(LP_ANALYTICS_EVENT_CATEGORY, "Discover");
    /**
     * All seven category pairs share the name LP_ANALYTICS_EVENT_CATEGORY ("Event Category") and
     * differ only in their value, so changing that one constant renames all of them. A
     * BasicNameValuePair cannot be changed after it is built, so each instance can be shared as a
     * static field.
     */
    public static final BasicNameValuePair LP_ANALYTICS_EVENT_CATEGORY_OTHER = new BasicNameValuePair(LP_ANALYTICS_EVENT_CATEGORY, "Other");
    public static final BasicNameValuePair LP_ANALYTICS_EVENT_CATEGORY_PURCHASE = new BasicNameValuePair(LP_ANALYTICS_EVENT_CATEGORY, "Purchase");
    /**
     * The values "Discover" and "Login" in this block match the GA_EVENTS_MAP category keys of the
     * same spelling; "Lectures" and the others have no matching key there.
     */
    public static final BasicNameValuePair LP_ANALYTICS_EVENT_CATEGORY_LECTURES = new BasicNameValuePair(LP_ANALYTICS_EVENT_CATEGORY, "Lectures");
    public static final BasicNameValuePair LP_ANALYTICS_EVENT_CATEGORY_DISCUSSIONS = new BasicNameValuePair(LP_ANALYTICS_EVENT_CATEGORY, "Discussions");
    public static final BasicNameValuePair LP_ANALYTICS_EVENT_CATEGORY_LOGIN = new BasicNameValuePair(LP_ANALYTICS_EVENT_CATEGORY, "Login");
    public static final BasicNameValuePair LP_ANALYTICS_EVENT_CATEGORY_REGISTER = new BasicNameValuePair(LP_ANALYTICS_EVENT_CATEGORY, "Register");

    /*****END LEAN PLUM MARKETING******************************************************************************************/
}
