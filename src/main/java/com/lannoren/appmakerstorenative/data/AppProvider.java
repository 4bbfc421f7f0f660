/*
 * Exposes one SQLite database to other components as a ContentProvider. Each table, and a few
 * read-only views, gets a path under one authority, and a static UriMatcher turns a request URI
 * into a match code. Every operation switches on that code to pick the table. Item URIs (path/#)
 * also limit the work to the row whose _id is the last segment: query binds that id as an
 * argument, while update and delete write it into the SQL. Per-call options travel inside the URI:
 * UriBuilder writes a no-notify fragment and limit, groupBy, icMode and biMode query parameters,
 * and the provider methods read them back with its static getters. Writes send a change
 * notification on the request URI unless the fragment says no-notify, query registers its cursor
 * on that URI so observers can reload, and onCreate must run first because every operation uses
 * the helper it creates.
 */
package com.lannoren.appmakerstorenative.data;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import java.util.ArrayList;

/**
 * Each instance owns the dbHelper and contentResolver that onCreate sets. The match codes, the
 * matcher and customTypes are static, so all instances and the static helpers share them.
 */
public class AppProvider extends ContentProvider {

    /**
     * Log tag, the simple class name, used only when UriBuilder.getInsertConflictMode cannot parse
     * the icMode parameter.
     */
    public static final String TAG = AppProvider.class.getSimpleName();

    /**
     * Authority of every URI that BASE_URI, contentUri and UriBuilder produce, and the authority
     * each path in the static matcher is registered under. A URI with any other authority gets
     * NO_MATCH, and every operation here throws for it. The same text, prefixed with vnd., is the
     * vendor part of the MIME types that getType builds.
     */
    public static final String AUTHORITY = "com.lannoren.appmakerstorenative.appStarLiving.provider.data";
    /**
     * Root content URI with no path. getUriBuilder starts every built URI from it and append adds
     * the table path, so contentUri("tags") yields BASE_URI/tags.
     */
    public static final Uri BASE_URI = Uri.parse("content://" + AUTHORITY);

    /**
     * Deprecated copy of UriBuilder.FRAGMENT_NO_NOTIFY with the same value. isIgnoreNotify reads
     * the nested constant, so changing only this one would not change which URIs skip
     * notification.
     */
    @Deprecated
    public static final String FRAGMENT_NO_NOTIFY = "no-notify";
    /**
     * Deprecated copy of UriBuilder.QUERY_GROUP_BY. query reads the parameter through
     * UriBuilder.getGroupBy, which uses the nested constant, not this one.
     */
    @Deprecated
    public static final String QUERY_GROUP_BY = "groupBy";
    /**
     * Deprecated copy of UriBuilder.QUERY_LIMIT. The limit that query applies is read through
     * UriBuilder.getLimit, which uses the nested constant.
     */
    @Deprecated
    public static final String QUERY_LIMIT = "limit";

    /**
     * The low four bits of every match code give its kind, and getType switches on code &
     * MATCH_TYPE_MASK. The higher bits only keep codes apart. Example: 0x1031 & 15 = 1, an item,
     * and 0x1022 & 15 = 2, a dir. UriMatcher.NO_MATCH is -1, and -1 & 15 = 15, which no case
     * handles, so getType throws for URIs the matcher does not know.
     */
    protected static final int MATCH_TYPE_MASK = 15;
    /**
     * Kind for one row addressed by a trailing numeric id. getType answers the shared item MIME
     * type for it.
     */
    protected static final int MATCH_TYPE_ITEM = 1;
    /**
     * Kind for a whole table or view. getType answers the shared dir MIME type for it.
     */
    protected static final int MATCH_TYPE_DIR = 2;
    /**
     * Kind whose MIME type is looked up per code in customTypes instead of being built from the
     * authority.
     */
    protected static final int MATCH_TYPE_CUSTOM = 3;

    /**
     * Suffix on the vendor type for item codes. Every table's single-row URIs report the same MIME
     * type, so the type alone does not tell which table a URI points at.
     */
    public static final String SUBTYPE_ITEM = ".item";
    /**
     * Suffix on the vendor type for dir codes. As with items, all tables and views share it.
     */
    public static final String SUBTYPE_DIR = ".dir";

    /**
     * Codes come in pairs per table: the dir code ends in hex 2, the item code ends in hex 1, and
     * above the low nibble each code has its own counter. Here 0x1002 is counter 0x100 with kind
     * 2, and 0x1011 is counter 0x101 with kind 1. A new table needs two unused counters, a matcher
     * entry for each code, and a case in each operation's switch; without them its URIs throw
     * IllegalArgumentException.
     */
    protected static final int MATCH_CONTACTSANDSOCIALS_CONTENT_URI = 0x1002;/*4098*/
    protected static final int MATCH_CONTACTSANDSOCIALS_CONTENT_URI_ITEM = 0x1011;/*4113*/
    protected static final int MATCH_TAG_CONTENT_URI = 0x1022;/*4130*/
    protected static final int MATCH_TAG_CONTENT_URI_ITEM = 0x1031;/*4145*/
    protected static final int MATCH_ABOUTUSGADGETITEM_CONTENT_URI = 0x1042;/*4162*/
    protected static final int MATCH_ABOUTUSGADGETITEM_CONTENT_URI_ITEM = 0x1051;/*4177*/
    protected static final int MATCH_LOCATIONS_CONTENT_URI = 0x1062;/*4194*/
    protected static final int MATCH_LOCATIONS_CONTENT_URI_ITEM = 0x1071;/*4209*/
    protected static final int MATCH_QRCODEGADGETITEM_CONTENT_URI = 0x1082;/*4226*/
    protected static final int MATCH_QRCODEGADGETITEM_CONTENT_URI_ITEM = 0x1091;/*4241*/
    protected static final int MATCH_YOUTUBEGADGETITEM_CONTENT_URI = 0x10a2;/*4258*/
    protected static final int MATCH_YOUTUBEGADGETITEM_CONTENT_URI_ITEM = 0x10b1;/*4273*/
    protected static final int MATCH_YOUTUBECHANNEL_CONTENT_URI = 0x10c2;/*4290*/
    protected static final int MATCH_YOUTUBECHANNEL_CONTENT_URI_ITEM = 0x10d1;/*4305*/
    protected static final int MATCH_YOUTUBECHANNELVIDEO_CONTENT_URI = 0x10e2;/*4322*/
    protected static final int MATCH_YOUTUBECHANNELVIDEO_CONTENT_URI_ITEM = 0x10f1;/*4337*/
    protected static final int MATCH_NEWSGADGETITEM_CONTENT_URI = 0x1102;/*4354*/
    protected static final int MATCH_NEWSGADGETITEM_CONTENT_URI_ITEM = 0x1111;/*4369*/
    protected static final int MATCH_RADIOGADGETITEM_CONTENT_URI = 0x1122;/*4386*/
    protected static final int MATCH_RADIOGADGETITEM_CONTENT_URI_ITEM = 0x1131;/*4401*/
    protected static final int MATCH_GOTOWEBGADGETITEM_CONTENT_URI = 0x1142;/*4418*/
    protected static final int MATCH_GOTOWEBGADGETITEM_CONTENT_URI_ITEM = 0x1151;/*4433*/
    protected static final int MATCH_EMPLOYEESGADGETITEM_CONTENT_URI = 0x1162;/*4450*/
    protected static final int MATCH_EMPLOYEESGADGETITEM_CONTENT_URI_ITEM = 0x1171;/*4465*/
    protected static final int MATCH_GOODSGADGETITEM_CONTENT_URI = 0x1182;/*4482*/
    protected static final int MATCH_GOODSGADGETITEM_CONTENT_URI_ITEM = 0x1191;/*4497*/
    protected static final int MATCH_BLOGGADGETITEM_CONTENT_URI = 0x11a2;/*4514*/
    protected static final int MATCH_BLOGGADGETITEM_CONTENT_URI_ITEM = 0x11b1;/*4529*/
    protected static final int MATCH_TWITTERGADGETITEM_CONTENT_URI = 0x11c2;/*4546*/
    protected static final int MATCH_TWITTERGADGETITEM_CONTENT_URI_ITEM = 0x11d1;/*4561*/
    protected static final int MATCH_INFORMATIONGADGETITEM_CONTENT_URI = 0x11e2;/*4578*/
    protected static final int MATCH_INFORMATIONGADGETITEM_CONTENT_URI_ITEM = 0x11f1;/*4593*/
    protected static final int MATCH_PHOTOGADGETITEM_CONTENT_URI = 0x1202;/*4610*/
    protected static final int MATCH_PHOTOGADGETITEM_CONTENT_URI_ITEM = 0x1211;/*4625*/
    protected static final int MATCH_FLICKRGADGETITEM_CONTENT_URI = 0x1222;/*4642*/
    protected static final int MATCH_FLICKRGADGETITEM_CONTENT_URI_ITEM = 0x1231;/*4657*/
    protected static final int MATCH_FACEBOOKGADGETITEM_CONTENT_URI = 0x1242;/*4674*/
    protected static final int MATCH_FACEBOOKGADGETITEM_CONTENT_URI_ITEM = 0x1251;/*4689*/
    protected static final int MATCH_SUBGADGET_CONTENT_URI = 0x1262;/*4706*/
    protected static final int MATCH_SUBGADGET_CONTENT_URI_ITEM = 0x1271;/*4721*/
    protected static final int MATCH_GADGET_CONTENT_URI = 0x1282;/*4738*/
    protected static final int MATCH_GADGET_CONTENT_URI_ITEM = 0x1291;/*4753*/
    protected static final int MATCH_KEYVALUESAVEABLE_CONTENT_URI = 0x12a2;/*4770*/
    protected static final int MATCH_KEYVALUESAVEABLE_CONTENT_URI_ITEM = 0x12b1;/*4785*/
    protected static final int MATCH_FORMEDITORGADGETITEM_CONTENT_URI = 0x12c2;/*4802*/
    protected static final int MATCH_FORMEDITORGADGETITEM_CONTENT_URI_ITEM = 0x12d1;/*4817*/
    protected static final int MATCH_FORMEDITORSELECTOPTIONS_CONTENT_URI = 0x12e2;/*4834*/
    protected static final int MATCH_FORMEDITORSELECTOPTIONS_CONTENT_URI_ITEM = 0x12f1;/*4849*/
    protected static final int MATCH_EVENTSGADGETITEM_CONTENT_URI = 0x1302;/*4866*/
    protected static final int MATCH_EVENTSGADGETITEM_CONTENT_URI_ITEM = 0x1311;/*4881*/
    protected static final int MATCH_LINKSGADGETITEM_CONTENT_URI = 0x1322;/*4898*/
    protected static final int MATCH_LINKSGADGETITEM_CONTENT_URI_ITEM = 0x1331;/*4913*/
    protected static final int MATCH_PODCASTSGADGETITEM_CONTENT_URI = 0x1342;/*4930*/
    protected static final int MATCH_PODCASTSGADGETITEM_CONTENT_URI_ITEM = 0x1351;/*4945*/
    protected static final int MATCH_BOOKINGGADGETITEM_CONTENT_URI = 0x1362;/*4962*/
    protected static final int MATCH_BOOKINGGADGETITEM_CONTENT_URI_ITEM = 0x1371;/*4977*/
    protected static final int MATCH_TAKEAWAYGADGETITEM_CONTENT_URI = 0x1382;/*4994*/
    protected static final int MATCH_TAKEAWAYGADGETITEM_CONTENT_URI_ITEM = 0x1391;/*5009*/
    protected static final int MATCH_TAKEAWAYPRICE_CONTENT_URI = 0x13a2;/*5026*/
    protected static final int MATCH_TAKEAWAYPRICE_CONTENT_URI_ITEM = 0x13b1;/*5041*/
    protected static final int MATCH_TAKEAWAYSUBPRODUCT_CONTENT_URI = 0x13c2;/*5058*/
    protected static final int MATCH_TAKEAWAYSUBPRODUCT_CONTENT_URI_ITEM = 0x13d1;/*5073*/
    protected static final int MATCH_TAKEAWAYCART_CONTENT_URI = 0x13e2;/*5090*/
    protected static final int MATCH_TAKEAWAYCART_CONTENT_URI_ITEM = 0x13f1;/*5105*/
    protected static final int MATCH_COUNTRYRESPONSE_CONTENT_URI = 0x1402;/*5122*/
    protected static final int MATCH_COUNTRYRESPONSE_CONTENT_URI_ITEM = 0x1411;/*5137*/
    protected static final int MATCH_LOGINUSER_CONTENT_URI = 0x1422;/*5154*/
    protected static final int MATCH_LOGINUSER_CONTENT_URI_ITEM = 0x1431;/*5169*/
    protected static final int MATCH_FORECASTGADGETITEM_CONTENT_URI = 0x1442;/*5186*/
    protected static final int MATCH_FORECASTGADGETITEM_CONTENT_URI_ITEM = 0x1451;/*5201*/
    protected static final int MATCH_STAMPGADGETITEM_CONTENT_URI = 0x1462;/*5218*/
    protected static final int MATCH_STAMPGADGETITEM_CONTENT_URI_ITEM = 0x1471;/*5233*/
    protected static final int MATCH_POIGADGETITEM_CONTENT_URI = 0x1482;/*5250*/
    protected static final int MATCH_POIGADGETITEM_CONTENT_URI_ITEM = 0x1491;/*5265*/
    protected static final int MATCH_APPCONTENT_CONTENT_URI = 0x14a2;/*5282*/
    protected static final int MATCH_APPCONTENT_CONTENT_URI_ITEM = 0x14b1;/*5297*/
    protected static final int MATCH_APPSTATUSRESPONSE_CONTENT_URI = 0x14c2;/*5314*/
    protected static final int MATCH_APPSTATUSRESPONSE_CONTENT_URI_ITEM = 0x14d1;/*5329*/
    protected static final int MATCH_BANNER_CONTENT_URI = 0x14e2;/*5346*/
    protected static final int MATCH_BANNER_CONTENT_URI_ITEM = 0x14f1;/*5361*/
    protected static final int MATCH_CONDITIONALLOGICFORMEDITOR_CONTENT_URI = 0x1502;/*5378*/
    protected static final int MATCH_CONDITIONALLOGICFORMEDITOR_CONTENT_URI_ITEM = 0x1511;/*5393*/
    protected static final int MATCH_CUSTOMFIELD_CONTENT_URI = 0x1522;/*5410*/
    protected static final int MATCH_CUSTOMFIELD_CONTENT_URI_ITEM = 0x1531;/*5425*/
    protected static final int MATCH_FLICKRITEM_URI = 0x1542;/*5442*/
    protected static final int MATCH_FLICKRITEM_URI_ITEM = 0x1551;/*5457*/
    protected static final int MATCH_FORMEDITORITEMKEEP_CONTENT_URI = 0x1562;/*5474*/
    protected static final int MATCH_FORMEDITORITEMKEEP_CONTENT_URI_ITEM = 0x1571;/*5489*/
    protected static final int MATCH_NEWSITEM_CONTENT_URI = 0x1582;/*5506*/
    protected static final int MATCH_NEWSITEM_CONTENT_URI_ITEM = 0x1591;/*5521*/
    protected static final int MATCH_ISSUANCE_CONTENT_URI = 0x15a2;/*5538*/
    protected static final int MATCH_ISSUANCE_CONTENT_URI_ITEM = 0x15b1;/*5553*/
    protected static final int MATCH_TWITTERITEMRESPONSE_CONTENT_URI = 0x15c2;/*5570*/
    protected static final int MATCH_TWITTERITEMRESPONSE_CONTENT_URI_ITEM = 0x15d1;/*5585*/
    /**
     * From here on the codes end only in 2 and have no item partner. They are registered without
     * /#, and only query has cases for them. insert, bulkInsert, update and delete throw
     * IllegalArgumentException for these URIs.
     */
    protected static final int MATCH_TAKEAWAYPRICEVIEW_CONTENT_URI = 0x15e2;/*5602*/
    protected static final int MATCH_TAKEAWAYSUBPRODUCTVIEW_CONTENT_URI = 0x15f2;/*5618*/
    protected static final int MATCH_LOCATIONSFROMGADGETID_CONTENT_URI = 0x1602;/*5634*/
    protected static final int MATCH_CONTACTSANDSOCIALSFROMGADGETID_CONTENT_URI = 0x1612;/*5650*/
    protected static final int MATCH_INFORMATIONWITHTAGS_CONTENT_URI = 0x1622;/*5666*/
    protected static final int MATCH_SUBGADGETSWITHGADGETS_CONTENT_URI = 0x1632;/*5682*/

    /* Uri mime types */
    protected static final SparseArray<String> customTypes = new SparseArray<String>();

    /**
     * Per-call choice for bulkInsert: REPLACE overwrites a row whose key clashes, and INSERT keeps
     * the existing row and drops the new one. The choice travels in the biMode parameter as name()
     * and is turned back with valueOf, so renaming a constant breaks URIs built with the old name.
     */
    public enum BulkInsertConflictMode {INSERT, REPLACE}

    /* Uri matcher */
    protected static final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // The static block fills the shared matcher once, when the class is initialised and before
        // any instance exists. Each table gets a bare path for the whole table and path/# for one
        // row. UriMatcher's # accepts only a segment of digits, so tags/7 matches 0x1031, while
        // tags/abc and tags/7/x match nothing and make every operation throw.
        matcher.addURI(AUTHORITY, "contacts_and_socials", MATCH_CONTACTSANDSOCIALS_CONTENT_URI); /*4098*/
        matcher.addURI(AUTHORITY, "contacts_and_socials/#", MATCH_CONTACTSANDSOCIALS_CONTENT_URI_ITEM); /*4113*/
        matcher.addURI(AUTHORITY, "tags", MATCH_TAG_CONTENT_URI); /*4130*/
        matcher.addURI(AUTHORITY, "tags/#", MATCH_TAG_CONTENT_URI_ITEM); /*4145*/
        matcher.addURI(AUTHORITY, "about_us_item", MATCH_ABOUTUSGADGETITEM_CONTENT_URI); /*4162*/
        matcher.addURI(AUTHORITY, "about_us_item/#", MATCH_ABOUTUSGADGETITEM_CONTENT_URI_ITEM); /*4177*/
        matcher.addURI(AUTHORITY, "about_us_locations", MATCH_LOCATIONS_CONTENT_URI); /*4194*/
        matcher.addURI(AUTHORITY, "about_us_locations/#", MATCH_LOCATIONS_CONTENT_URI_ITEM); /*4209*/
        matcher.addURI(AUTHORITY, "qr_code_item", MATCH_QRCODEGADGETITEM_CONTENT_URI); /*4226*/
        matcher.addURI(AUTHORITY, "qr_code_item/#", MATCH_QRCODEGADGETITEM_CONTENT_URI_ITEM); /*4241*/
        matcher.addURI(AUTHORITY, "gadget_item_you_tube", MATCH_YOUTUBEGADGETITEM_CONTENT_URI); /*4258*/
        matcher.addURI(AUTHORITY, "gadget_item_you_tube/#", MATCH_YOUTUBEGADGETITEM_CONTENT_URI_ITEM); /*4273*/
        matcher.addURI(AUTHORITY, "youtube_channel", MATCH_YOUTUBECHANNEL_CONTENT_URI); /*4290*/
        matcher.addURI(AUTHORITY, "youtube_channel/#", MATCH_YOUTUBECHANNEL_CONTENT_URI_ITEM); /*4305*/
        matcher.addURI(AUTHORITY, "youtube_channel_video", MATCH_YOUTUBECHANNELVIDEO_CONTENT_URI); /*4322*/
        matcher.addURI(AUTHORITY, "youtube_channel_video/#", MATCH_YOUTUBECHANNELVIDEO_CONTENT_URI_ITEM); /*4337*/
        matcher.addURI(AUTHORITY, "news_gadget_item", MATCH_NEWSGADGETITEM_CONTENT_URI); /*4354*/
        matcher.addURI(AUTHORITY, "news_gadget_item/#", MATCH_NEWSGADGETITEM_CONTENT_URI_ITEM); /*4369*/
        matcher.addURI(AUTHORITY, "radio_item", MATCH_RADIOGADGETITEM_CONTENT_URI); /*4386*/
        matcher.addURI(AUTHORITY, "radio_item/#", MATCH_RADIOGADGETITEM_CONTENT_URI_ITEM); /*4401*/
        matcher.addURI(AUTHORITY, "gotoweb_item", MATCH_GOTOWEBGADGETITEM_CONTENT_URI); /*4418*/
        matcher.addURI(AUTHORITY, "gotoweb_item/#", MATCH_GOTOWEBGADGETITEM_CONTENT_URI_ITEM); /*4433*/
        matcher.addURI(AUTHORITY, "employees_item", MATCH_EMPLOYEESGADGETITEM_CONTENT_URI); /*4450*/
        matcher.addURI(AUTHORITY, "employees_item/#", MATCH_EMPLOYEESGADGETITEM_CONTENT_URI_ITEM); /*4465*/
        matcher.addURI(AUTHORITY, "goods_item", MATCH_GOODSGADGETITEM_CONTENT_URI); /*4482*/
        matcher.addURI(AUTHORITY, "goods_item/#", MATCH_GOODSGADGETITEM_CONTENT_URI_ITEM); /*4497*/
        matcher.addURI(AUTHORITY, "blog_item", MATCH_BLOGGADGETITEM_CONTENT_URI); /*4514*/
        matcher.addURI(AUTHORITY, "blog_item/#", MATCH_BLOGGADGETITEM_CONTENT_URI_ITEM); /*4529*/
        matcher.addURI(AUTHORITY, "twitter_item", MATCH_TWITTERGADGETITEM_CONTENT_URI); /*4546*/
        matcher.addURI(AUTHORITY, "twitter_item/#", MATCH_TWITTERGADGETITEM_CONTENT_URI_ITEM); /*4561*/
        matcher.addURI(AUTHORITY, "information_item", MATCH_INFORMATIONGADGETITEM_CONTENT_URI); /*4578*/
        matcher.addURI(AUTHORITY, "information_item/#", MATCH_INFORMATIONGADGETITEM_CONTENT_URI_ITEM); /*4593*/
        matcher.addURI(AUTHORITY, "photo_item", MATCH_PHOTOGADGETITEM_CONTENT_URI); /*4610*/
        matcher.addURI(AUTHORITY, "photo_item/#", MATCH_PHOTOGADGETITEM_CONTENT_URI_ITEM); /*4625*/
        matcher.addURI(AUTHORITY, "flickr_item", MATCH_FLICKRGADGETITEM_CONTENT_URI); /*4642*/
        matcher.addURI(AUTHORITY, "flickr_item/#", MATCH_FLICKRGADGETITEM_CONTENT_URI_ITEM); /*4657*/
        matcher.addURI(AUTHORITY, "facebook_item", MATCH_FACEBOOKGADGETITEM_CONTENT_URI); /*4674*/
        matcher.addURI(AUTHORITY, "facebook_item/#", MATCH_FACEBOOKGADGETITEM_CONTENT_URI_ITEM); /*4689*/
        matcher.addURI(AUTHORITY, "sub_gadget", MATCH_SUBGADGET_CONTENT_URI); /*4706*/
        matcher.addURI(AUTHORITY, "sub_gadget/#", MATCH_SUBGADGET_CONTENT_URI_ITEM); /*4721*/
        matcher.addURI(AUTHORITY, "gadget", MATCH_GADGET_CONTENT_URI); /*4738*/
        matcher.addURI(AUTHORITY, "gadget/#", MATCH_GADGET_CONTENT_URI_ITEM); /*4753*/
        matcher.addURI(AUTHORITY, "key_value_saveable", MATCH_KEYVALUESAVEABLE_CONTENT_URI); /*4770*/
        matcher.addURI(AUTHORITY, "key_value_saveable/#", MATCH_KEYVALUESAVEABLE_CONTENT_URI_ITEM); /*4785*/
        matcher.addURI(AUTHORITY, "form_editor_item", MATCH_FORMEDITORGADGETITEM_CONTENT_URI); /*4802*/
        matcher.addURI(AUTHORITY, "form_editor_item/#", MATCH_FORMEDITORGADGETITEM_CONTENT_URI_ITEM); /*4817*/
        matcher.addURI(AUTHORITY, "form_editor_select_options", MATCH_FORMEDITORSELECTOPTIONS_CONTENT_URI); /*4834*/
        matcher.addURI(AUTHORITY, "form_editor_select_options/#", MATCH_FORMEDITORSELECTOPTIONS_CONTENT_URI_ITEM); /*4849*/
        matcher.addURI(AUTHORITY, "events_gadget_item", MATCH_EVENTSGADGETITEM_CONTENT_URI); /*4866*/
        matcher.addURI(AUTHORITY, "events_gadget_item/#", MATCH_EVENTSGADGETITEM_CONTENT_URI_ITEM); /*4881*/
        matcher.addURI(AUTHORITY, "links_item", MATCH_LINKSGADGETITEM_CONTENT_URI); /*4898*/
        matcher.addURI(AUTHORITY, "links_item/#", MATCH_LINKSGADGETITEM_CONTENT_URI_ITEM); /*4913*/
        matcher.addURI(AUTHORITY, "podcasts_item", MATCH_PODCASTSGADGETITEM_CONTENT_URI); /*4930*/
        matcher.addURI(AUTHORITY, "podcasts_item/#", MATCH_PODCASTSGADGETITEM_CONTENT_URI_ITEM); /*4945*/
        matcher.addURI(AUTHORITY, "booking_item", MATCH_BOOKINGGADGETITEM_CONTENT_URI); /*4962*/
        matcher.addURI(AUTHORITY, "booking_item/#", MATCH_BOOKINGGADGETITEM_CONTENT_URI_ITEM); /*4977*/
        matcher.addURI(AUTHORITY, "take_away_item", MATCH_TAKEAWAYGADGETITEM_CONTENT_URI); /*4994*/
        matcher.addURI(AUTHORITY, "take_away_item/#", MATCH_TAKEAWAYGADGETITEM_CONTENT_URI_ITEM); /*5009*/
        matcher.addURI(AUTHORITY, "take_away_item_price", MATCH_TAKEAWAYPRICE_CONTENT_URI); /*5026*/
        matcher.addURI(AUTHORITY, "take_away_item_price/#", MATCH_TAKEAWAYPRICE_CONTENT_URI_ITEM); /*5041*/
        matcher.addURI(AUTHORITY, "take_away_item_subproduct", MATCH_TAKEAWAYSUBPRODUCT_CONTENT_URI); /*5058*/
        matcher.addURI(AUTHORITY, "take_away_item_subproduct/#", MATCH_TAKEAWAYSUBPRODUCT_CONTENT_URI_ITEM); /*5073*/
        matcher.addURI(AUTHORITY, "take_away_item_cart", MATCH_TAKEAWAYCART_CONTENT_URI); /*5090*/
        matcher.addURI(AUTHORITY, "take_away_item_cart/#", MATCH_TAKEAWAYCART_CONTENT_URI_ITEM); /*5105*/
        matcher.addURI(AUTHORITY, "countries_list", MATCH_COUNTRYRESPONSE_CONTENT_URI); /*5122*/
        matcher.addURI(AUTHORITY, "countries_list/#", MATCH_COUNTRYRESPONSE_CONTENT_URI_ITEM); /*5137*/
        matcher.addURI(AUTHORITY, "login_user", MATCH_LOGINUSER_CONTENT_URI); /*5154*/
        matcher.addURI(AUTHORITY, "login_user/#", MATCH_LOGINUSER_CONTENT_URI_ITEM); /*5169*/
        matcher.addURI(AUTHORITY, "forecast_item", MATCH_FORECASTGADGETITEM_CONTENT_URI); /*5186*/
        matcher.addURI(AUTHORITY, "forecast_item/#", MATCH_FORECASTGADGETITEM_CONTENT_URI_ITEM); /*5201*/
        matcher.addURI(AUTHORITY, "stamp_item", MATCH_STAMPGADGETITEM_CONTENT_URI); /*5218*/
        matcher.addURI(AUTHORITY, "stamp_item/#", MATCH_STAMPGADGETITEM_CONTENT_URI_ITEM); /*5233*/
        matcher.addURI(AUTHORITY, "poi_item", MATCH_POIGADGETITEM_CONTENT_URI); /*5250*/
        matcher.addURI(AUTHORITY, "poi_item/#", MATCH_POIGADGETITEM_CONTENT_URI_ITEM); /*5265*/
        matcher.addURI(AUTHORITY, "app_content", MATCH_APPCONTENT_CONTENT_URI); /*5282*/
        matcher.addURI(AUTHORITY, "app_content/#", MATCH_APPCONTENT_CONTENT_URI_ITEM); /*5297*/
        matcher.addURI(AUTHORITY, "app_status", MATCH_APPSTATUSRESPONSE_CONTENT_URI); /*5314*/
        matcher.addURI(AUTHORITY, "app_status/#", MATCH_APPSTATUSRESPONSE_CONTENT_URI_ITEM); /*5329*/
        matcher.addURI(AUTHORITY, "banner_images", MATCH_BANNER_CONTENT_URI); /*5346*/
        matcher.addURI(AUTHORITY, "banner_images/#", MATCH_BANNER_CONTENT_URI_ITEM); /*5361*/
        matcher.addURI(AUTHORITY, "form_editor_conditional_logic", MATCH_CONDITIONALLOGICFORMEDITOR_CONTENT_URI); /*5378*/
        matcher.addURI(AUTHORITY, "form_editor_conditional_logic/#", MATCH_CONDITIONALLOGICFORMEDITOR_CONTENT_URI_ITEM); /*5393*/
        matcher.addURI(AUTHORITY, "custom_end_user_fields", MATCH_CUSTOMFIELD_CONTENT_URI); /*5410*/
        matcher.addURI(AUTHORITY, "custom_end_user_fields/#", MATCH_CUSTOMFIELD_CONTENT_URI_ITEM); /*5425*/
        matcher.addURI(AUTHORITY, "flickr_data_items", MATCH_FLICKRITEM_URI); /*5442*/
        matcher.addURI(AUTHORITY, "flickr_data_items/#", MATCH_FLICKRITEM_URI_ITEM); /*5457*/
        matcher.addURI(AUTHORITY, "form_editor_keep_after_submit", MATCH_FORMEDITORITEMKEEP_CONTENT_URI); /*5474*/
        matcher.addURI(AUTHORITY, "form_editor_keep_after_submit/#", MATCH_FORMEDITORITEMKEEP_CONTENT_URI_ITEM); /*5489*/
        matcher.addURI(AUTHORITY, "news_items", MATCH_NEWSITEM_CONTENT_URI); /*5506*/
        matcher.addURI(AUTHORITY, "news_items/#", MATCH_NEWSITEM_CONTENT_URI_ITEM); /*5521*/
        matcher.addURI(AUTHORITY, "stamp_history_items", MATCH_ISSUANCE_CONTENT_URI); /*5538*/
        matcher.addURI(AUTHORITY, "stamp_history_items/#", MATCH_ISSUANCE_CONTENT_URI_ITEM); /*5553*/
        matcher.addURI(AUTHORITY, "twitter_users", MATCH_TWITTERITEMRESPONSE_CONTENT_URI); /*5570*/
        matcher.addURI(AUTHORITY, "twitter_users/#", MATCH_TWITTERITEMRESPONSE_CONTENT_URI_ITEM); /*5585*/
        // The view and lookup paths have no /# form, so a URI such as take_away_price_view/3 is
        // NO_MATCH rather than one row of the view.
        matcher.addURI(AUTHORITY, "take_away_price_view", MATCH_TAKEAWAYPRICEVIEW_CONTENT_URI); /*5602*/
        matcher.addURI(AUTHORITY, "take_away_subproduct_view", MATCH_TAKEAWAYSUBPRODUCTVIEW_CONTENT_URI); /*5618*/
        matcher.addURI(AUTHORITY, "about_us_location_by_gadget_id", MATCH_LOCATIONSFROMGADGETID_CONTENT_URI); /*5634*/
        matcher.addURI(AUTHORITY, "about_us_contacts_and_socials_by_gadget_id", MATCH_CONTACTSANDSOCIALSFROMGADGETID_CONTENT_URI); /*5650*/
        matcher.addURI(AUTHORITY, "information_with_tags_view", MATCH_INFORMATIONWITHTAGS_CONTENT_URI); /*5666*/
        matcher.addURI(AUTHORITY, "subgadget_with_gadget", MATCH_SUBGADGETSWITHGADGETS_CONTENT_URI); /*5682*/
    }

    /**
     * Created in onCreate and used by every operation. Each call asks it for a readable or
     * writable database, so SQLiteOpenHelper opens the file on first use, not during onCreate.
     */
    protected SQLiteOpenHelper dbHelper;
    /**
     * Resolver cached in onCreate and passed to notifyUri by insert, bulkInsert, update and
     * delete. query gets the resolver from getContext() instead.
     */
    protected ContentResolver contentResolver;

    /**
     * Used by bulkInsert when the URI has no biMode parameter, so plain bulk inserts overwrite
     * rows whose keys clash. The field is protected and not final, so a subclass may change it per
     * instance.
     */
    protected BulkInsertConflictMode defaultBulkInsertConflictMode = BulkInsertConflictMode.REPLACE;
    /**
     * Used by insert when the URI has no icMode parameter or it does not parse.
     * SQLiteDatabase.CONFLICT_REPLACE makes an insert with an existing key replace that row
     * instead of failing.
     */
    protected int defaultInsertConflictMode = SQLiteDatabase.CONFLICT_REPLACE;

    /**
     * Only builds the helper, caches the resolver and returns true to report success; no database
     * work happens here. The framework calls this before other calls reach the provider, and every
     * other method depends on dbHelper being set by it.
     */
    @Override
    public boolean onCreate() {
        Context context = getContext();
        dbHelper = new DbHelper(context);
        contentResolver = context.getContentResolver();
        return true;
    }

    /**
     * Maps a URI to a MIME type from the kind bits of its match code alone. Example:
     * BASE_URI/tags/3 matches 0x1031, and 0x1031 & 15 = 1, so the answer is
     * vnd.android.cursor.item/vnd.<authority>.item. BASE_URI/subgadget_with_gadget matches 0x1632,
     * kind 2, and gets the dir type.
     */
    @Override
    public String getType(Uri uri) {
        String type;

        int code = matcher.match(uri);
        switch (code & MATCH_TYPE_MASK) {
            case MATCH_TYPE_ITEM:
                type = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.com.lannoren.appmakerstorenative.appStarLiving.provider.data" + SUBTYPE_ITEM;
                break;
            case MATCH_TYPE_DIR:
                type = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.com.lannoren.appmakerstorenative.appStarLiving.provider.data" + SUBTYPE_DIR;
                break;
            // SparseArray.get returns null for a key with no entry. A custom-kind code that was
            // never put into customTypes therefore yields a null type rather than an exception.
            case MATCH_TYPE_CUSTOM:
                type = customTypes.get(code);
                break;
            // Reached for NO_MATCH (-1 & 15 = 15) and for any kind value other than 1, 2 or 3.
            default:
                throw new IllegalArgumentException("Unsupported uri " + uri);
        }

        return type;
    }

    /**
     * Resolves the URI to one table or view and adds an _id filter for item URIs. It then runs the
     * query with the groupBy and limit carried as URI parameters. The caller's projection and
     * sortOrder pass through unchanged, and the having clause is always null.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // A new builder is made for each call, so the table set by one query never carries over to
        // the next.
        SQLiteQueryBuilder query = new SQLiteQueryBuilder();
        // Only reads the shared static matcher, whose entries were all added in the static block.
        final int internalType=matcher.match(uri);
        switch (internalType) {
            // Dir cases only name the table, so the caller's selection and selectionArgs are used
            // exactly as given. A null selection returns every row.
            case MATCH_CONTACTSANDSOCIALS_CONTENT_URI: {
                query.setTables("contacts_and_socials");
                break;
            }

            // Item cases keep the caller's filter and narrow it to one row. The id is the last
            // path segment, which the matcher has already required to be digits.
            case MATCH_CONTACTSANDSOCIALS_CONTENT_URI_ITEM: {
                query.setTables("contacts_and_socials");
                // The id goes in as a placeholder, not as text. Example: selection "name = ?" with
                // args ["a"] on URI tags/7 becomes "(name = ?) AND (_id = ?)" with args ["a",
                // "7"].
                selection = concatenateWhere(selection, "_id = ?");
                // The id is appended after the caller's arguments because its placeholder comes
                // last in the combined clause. Putting it first would bind the id to the caller's
                // first ? and shift every other argument by one.
                selectionArgs = appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
                break;
            }

            case MATCH_TAG_CONTENT_URI: {
                query.setTables("tags");
                break;
            }

            case MATCH_TAG_CONTENT_URI_ITEM: {
                query.setTables("tags");
                selection = concatenateWhere(selection, "_id = ?");
                selectionArgs = appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
                break;
            }

            case MATCH_ABOUTUSGADGETITEM_CONTENT_URI: {
                query.setTables("about_us_item");
                break;
            }

            case MATCH_ABOUTUSGADGETITEM_CONTENT_URI_ITEM: {
                query.setTables("about_us_item");
                selection = concatenateWhere(selection, "_id = ?");
                selectionArgs = appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
                break;
            }

            case MATCH_LOCATIONS_CONTENT_URI: {
                query.setTables("about_us_locations");
                break;
            }

            case MATCH_LOCATIONS_CONTENT_URI_ITEM: {
                query.setTables("about_us_locations");
                selection = concatenateWhere(selection, "_id = ?");
                selectionArgs = appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
                break;
            }
            case MATCH_QRCODEGADGETITEM_CONTENT_URI: {
                query.setTables("qr_code_item");
                break;
            }

            case MATCH_QRCODEGADGETITEM_CONTENT_URI_ITEM: {
                query.setTables("qr_code_item");
                selection = concatenateWhere(selection, "_id = ?");
                selectionArgs = appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
                break;
            }
            case MATCH_YOUTUBEGADGETITEM_CONTENT_URI: {
                query.setTables("gadget_item_you_tube");
                break;
            }

            case MATCH_YOUTUBEGADGETITEM_CONTENT_URI_ITEM: {
                query.setTables("gadget_item_you_tube");
                selection = concatenateWhere(selection, "_id = ?");
                selectionArgs = appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
                break;
            }
            case MATCH_YOUTUBECHANNEL_CONTENT_URI: {
                query.setTables("youtube_channel");
                break;
            }

            case MATCH_YOUTUBECHANNEL_CONTENT_URI_ITEM: {
                query.setTables("youtube_channel");
                selection = concatenateWhere(selection, "_id = ?");
                selectionArgs = appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
                break;
            }
            case MATCH_YOUTUBECHANNELVIDEO_CONTENT_URI: {
                query.setTables("youtube_channel_video");
                break;
            }

            case MATCH_YOUTUBECHANNELVIDEO_CONTENT_URI_ITEM: {
                query.setTables("youtube_channel_video");
                selection = concatenateWhere(selection, "_id = ?");
                selectionArgs = appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
                break;
            }
            case MATCH_NEWSGADGETITEM_CONTENT_URI: {
                query.setTables("news_gadget_item");
                break;
            }

            case MATCH_NEWSGADGETITEM_CONTENT_URI_ITEM: {
                query.setTables("news_gadget_item");
                selection = concatenateWhere(selection, "_id = ?");
                selectionArgs = appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
                break;
            }
            case MATCH_RADIOGADGETITEM_CONTENT_URI: {
                query.setTables("radio_item");
                break;
            }

            case MATCH_RADIOGADGETITEM_CONTENT_URI_ITEM: {
                query.setTables("radio_item");
                selection = concatenateWhere(selection, "_id = ?");
                selectionArgs = appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
                break;
            }
            case MATCH_GOTOWEBGADGETITEM_CONTENT_URI: {
                query.setTables("gotoweb_item");
                break;
            }

            case MATCH_GOTOWEBGADGETITEM_CONTENT_URI_ITEM: {
                query.setTables("gotoweb_item");
                selection = concatenateWhere(selection, "_id = ?");
                selectionArgs = appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
                break;
            }
            case MATCH_EMPLOYEESGADGETITEM_CONTENT_URI: {
                query.setTables("employees_item");
                break;
            }

            case MATCH_EMPLOYEESGADGETITEM_CONTENT_URI_ITEM: {
                query.setTables("employees_item");
                selection = concatenateWhere(selection, "_id = ?");
                selectionArgs = appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
                break;
            }
            case MATCH_GOODSGADGETITEM_CONTENT_URI: {
                query.setTables("goods_item");
                break;
            }

            case MATCH_GOODSGADGETITEM_CONTENT_URI_ITEM: {
                query.setTables("goods_item");
                selection = concatenateWhere(selection, "_id = ?");
                selectionArgs = appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
                break;
            }
            case MATCH_BLOGGADGETITEM_CONTENT_URI: {
                query.setTables("blog_item");
                break;
            }

            case MATCH_BLOGGADGETITEM_CONTENT_URI_ITEM: {
                query.setTables("blog_item");
                selection = concatenateWhere(selection, "_id = ?");
                selectionArgs = appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
                break;
            }
            case MATCH_TWITTERGADGETITEM_CONTENT_URI: {
                query.setTables("twitter_item");
                break;
            }

            case MATCH_TWITTERGADGETITEM_CONTENT_URI_ITEM: {
                query.setTables("twitter_item");
                selection = concatenateWhere(selection, "_id = ?");
                selectionArgs = appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
                break;
            }
            case MATCH_INFORMATIONGADGETITEM_CONTENT_URI: {
                query.setTables("information_item");
                break;
            }

            case MATCH_INFORMATIONGADGETITEM_CONTENT_URI_ITEM: {
                query.setTables("information_item");
                selection = concatenateWhere(selection, "_id = ?");
                selectionArgs = appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
                break;
            }
            case MATCH_PHOTOGADGETITEM_CONTENT_URI: {
                query.setTables("photo_item");
                break;
            }

            case MATCH_PHOTOGADGETITEM_CONTENT_URI_ITEM: {
                query.setTables("photo_item");
                selection = concatenateWhere(selection, "_id = ?");
                selectionArgs = appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
                break;
            }
            case MATCH_FLICKRGADGETITEM_CONTENT_URI: {
                query.setTables("flickr_item");
                break;
            }

            case MATCH_FLICKRGADGETITEM_CONTENT_URI_ITEM: {
                query.setTables("flickr_item");
                selection = concatenateWhere(selection, "_id = ?");
                selectionArgs = appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
                break;
            }
            case MATCH_FACEBOOKGADGETITEM_CONTENT_URI: {
                query.setTables("facebook_item");
                break;
            }

            case MATCH_FACEBOOKGADGETITEM_CONTENT_URI_ITEM: {
                query.setTables("facebook_item");
                selection = concatenateWhere(selection, "_id = ?");
                selectionArgs = appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
                break;
            }
            case MATCH_SUBGADGET_CONTENT_URI: {
                query.setTables("sub_gadget");
                break;
            }

            case MATCH_SUBGADGET_CONTENT_URI_ITEM: {
                query.setTables("sub_gadget");
                selection = concatenateWhere(selection, "_id = ?");
                selectionArgs = appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
                break;
            }
            case MATCH_GADGET_CONTENT_URI: {
                query.setTables("gadget");
                break;
            }

            case MATCH_GADGET_CONTENT_URI_ITEM: {
                query.setTables("gadget");
                selection = concatenateWhere(selection, "_id = ?");
                selectionArgs = appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
                break;
            }
            case MATCH_KEYVALUESAVEABLE_CONTENT_URI: {
                query.setTables("key_value_saveable");
                break;
            }

            case MATCH_KEYVALUESAVEABLE_CONTENT_URI_ITEM: {
                query.setTables("key_value_saveable");
                selection = concatenateWhere(selection, "_id = ?");
                selectionArgs = appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
                break;
            }
            case MATCH_FORMEDITORGADGETITEM_CONTENT_URI: {
                query.setTables("form_editor_item");
                break;
            }

            case MATCH_FORMEDITORGADGETITEM_CONTENT_URI_ITEM: {
                query.setTables("form_editor_item");
                selection = concatenateWhere(selection, "_id = ?");
                selectionArgs = appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
                break;
            }
            case MATCH_FORMEDITORSELECTOPTIONS_CONTENT_URI: {
                query.setTables("form_editor_select_options");
                break;
            }

            case MATCH_FORMEDITORSELECTOPTIONS_CONTENT_URI_ITEM: {
                query.setTables("form_editor_select_options");
                selection = concatenateWhere(selection, "_id = ?");
                selectionArgs = appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
                break;
            }
            case MATCH_EVENTSGADGETITEM_CONTENT_URI: {
                query.setTables("events_gadget_item");
                break;
            }

            case MATCH_EVENTSGADGETITEM_CONTENT_URI_ITEM: {
                query.setTables("events_gadget_item");
                selection = concatenateWhere(selection, "_id = ?");
                selectionArgs = appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
                break;
            }
            case MATCH_LINKSGADGETITEM_CONTENT_URI: {
                query.setTables("links_item");
                break;
            }

            case MATCH_LINKSGADGETITEM_CONTENT_URI_ITEM: {
                query.setTables("links_item");
                selection = concatenateWhere(selection, "_id = ?");
                selectionArgs = appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
                break;
            }
            case MATCH_PODCASTSGADGETITEM_CONTENT_URI: {
                query.setTables("podcasts_item");
                break;
            }

            case MATCH_PODCASTSGADGETITEM_CONTENT_URI_ITEM: {
                query.setTables("podcasts_item");
                selection = concatenateWhere(selection, "_id = ?");
                selectionArgs = appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
                break;
            }
            case MATCH_BOOKINGGADGETITEM_CONTENT_URI: {
                query.setTables("booking_item");
                break;
            }

            case MATCH_BOOKINGGADGETITEM_CONTENT_URI_ITEM: {
                query.setTables("booking_item");
                selection = concatenateWhere(selection, "_id = ?");
                selectionArgs = appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
                break;
            }
            case MATCH_TAKEAWAYGADGETITEM_CONTENT_URI: {
                query.setTables("take_away_item");
                break;
            }

            case MATCH_TAKEAWAYGADGETITEM_CONTENT_URI_ITEM: {
                query.setTables("take_away_item");
                selection = concatenateWhere(selection, "_id = ?");
                selectionArgs = appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
                break;
            }
            case MATCH_TAKEAWAYPRICE_CONTENT_URI: {
                query.setTables("take_away_item_price");
                break;
            }

            case MATCH_TAKEAWAYPRICE_CONTENT_URI_ITEM: {
                query.setTables("take_away_item_price");
                selection = concatenateWhere(selection, "_id = ?");
                selectionArgs = appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
                break;
            }
            case MATCH_TAKEAWAYSUBPRODUCT_CONTENT_URI: {
                query.setTables("take_away_item_subproduct");
                break;
            }

            case MATCH_TAKEAWAYSUBPRODUCT_CONTENT_URI_ITEM: {
                query.setTables("take_away_item_subproduct");
                selection = concatenateWhere(selection, "_id = ?");
                selectionArgs = appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
                break;
            }
            case MATCH_TAKEAWAYCART_CONTENT_URI: {
                query.setTables("take_away_item_cart");
                break;
            }

            case MATCH_TAKEAWAYCART_CONTENT_URI_ITEM: {
                query.setTables("take_away_item_cart");
                selection = concatenateWhere(selection, "_id = ?");
                selectionArgs = appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
                break;
            }
            case MATCH_COUNTRYRESPONSE_CONTENT_URI: {
                query.setTables("countries_list");
                break;
            }

            case MATCH_COUNTRYRESPONSE_CONTENT_URI_ITEM: {
                query.setTables("countries_list");
                selection = concatenateWhere(selection, "_id = ?");
                selectionArgs = appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
                break;
            }
            case MATCH_LOGINUSER_CONTENT_URI: {
                query.setTables("login_user");
                break;
            }

            case MATCH_LOGINUSER_CONTENT_URI_ITEM: {
                query.setTables("login_user");
                selection = concatenateWhere(selection, "_id = ?");
                selectionArgs = appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
                break;
            }
            case MATCH_FORECASTGADGETITEM_CONTENT_URI: {
                query.setTables("forecast_item");
                break;
            }

            case MATCH_FORECASTGADGETITEM_CONTENT_URI_ITEM: {
                query.setTables("forecast_item");
                selection = concatenateWhere(selection, "_id = ?");
                selectionArgs = appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
                break;
            }
            case MATCH_STAMPGADGETITEM_CONTENT_URI: {
                query.setTables("stamp_item");
                break;
            }

            case MATCH_STAMPGADGETITEM_CONTENT_URI_ITEM: {
                query.setTables("stamp_item");
                selection = concatenateWhere(selection, "_id = ?");
                selectionArgs = appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
                break;
            }
            case MATCH_POIGADGETITEM_CONTENT_URI: {
                query.setTables("poi_item");
                break;
            }

            case MATCH_POIGADGETITEM_CONTENT_URI_ITEM: {
                query.setTables("poi_item");
                selection = concatenateWhere(selection, "_id = ?");
                selectionArgs = appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
                break;
            }
            case MATCH_APPCONTENT_CONTENT_URI: {
                query.setTables("app_content");
                break;
            }

            case MATCH_APPCONTENT_CONTENT_URI_ITEM: {
                query.setTables("app_content");
                selection = concatenateWhere(selection, "_id = ?");
                selectionArgs = appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
                break;
            }
            case MATCH_APPSTATUSRESPONSE_CONTENT_URI: {
                query.setTables("app_status");
                break;
            }

            case MATCH_APPSTATUSRESPONSE_CONTENT_URI_ITEM: {
                query.setTables("app_status");
                selection = concatenateWhere(selection, "_id = ?");
                selectionArgs = appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
                break;
            }
            case MATCH_BANNER_CONTENT_URI: {
                query.setTables("banner_images");
                break;
            }

            case MATCH_BANNER_CONTENT_URI_ITEM: {
                query.setTables("banner_images");
                selection = concatenateWhere(selection, "_id = ?");
                selectionArgs = appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
                break;
            }
            case MATCH_CONDITIONALLOGICFORMEDITOR_CONTENT_URI: {
                query.setTables("form_editor_conditional_logic");
                break;
            }

            case MATCH_CONDITIONALLOGICFORMEDITOR_CONTENT_URI_ITEM: {
                query.setTables("form_editor_conditional_logic");
                selection = concatenateWhere(selection, "_id = ?");
                selectionArgs = appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
                break;
            }
            case MATCH_CUSTOMFIELD_CONTENT_URI: {
                query.setTables("custom_end_user_fields");
                break;
            }

            case MATCH_CUSTOMFIELD_CONTENT_URI_ITEM: {
                query.setTables("custom_end_user_fields");
                selection = concatenateWhere(selection, "_id = ?");
                selectionArgs = appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
                break;
            }
            case MATCH_FLICKRITEM_URI: {
                query.setTables("flickr_data_items");
                break;
            }

            case MATCH_FLICKRITEM_URI_ITEM: {
                query.setTables("flickr_data_items");
                selection = concatenateWhere(selection, "_id = ?");
                selectionArgs = appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
                break;
            }
            case MATCH_FORMEDITORITEMKEEP_CONTENT_URI: {
                query.setTables("form_editor_keep_after_submit");
                break;
            }

            case MATCH_FORMEDITORITEMKEEP_CONTENT_URI_ITEM: {
                query.setTables("form_editor_keep_after_submit");
                selection = concatenateWhere(selection, "_id = ?");
                selectionArgs = appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
                break;
            }
            case MATCH_NEWSITEM_CONTENT_URI: {
                query.setTables("news_items");
                break;
            }

            case MATCH_NEWSITEM_CONTENT_URI_ITEM: {
                query.setTables("news_items");
                selection = concatenateWhere(selection, "_id = ?");
                selectionArgs = appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
                break;
            }
            case MATCH_ISSUANCE_CONTENT_URI: {
                query.setTables("stamp_history_items");
                break;
            }

            case MATCH_ISSUANCE_CONTENT_URI_ITEM: {
                query.setTables("stamp_history_items");
                selection = concatenateWhere(selection, "_id = ?");
                selectionArgs = appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
                break;
            }
            case MATCH_TWITTERITEMRESPONSE_CONTENT_URI: {
                query.setTables("twitter_users");
                break;
            }

            case MATCH_TWITTERITEMRESPONSE_CONTENT_URI_ITEM: {
                query.setTables("twitter_users");
                selection = concatenateWhere(selection, "_id = ?");
                selectionArgs = appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
                break;
            }
            // The two take-away paths name views that are only read here. SQLiteQueryBuilder
            // treats a view name in setTables the same way as a table name.
            case MATCH_TAKEAWAYPRICEVIEW_CONTENT_URI: {
                query.setTables("take_away_price_view");
                break;
            }

            case MATCH_TAKEAWAYSUBPRODUCTVIEW_CONTENT_URI: {
                query.setTables("take_away_subproduct_view");
                break;
            }

            // The by-gadget-id paths have only a dir form. A caller narrows them through selection
            // and selectionArgs, not by a trailing id.
            case MATCH_LOCATIONSFROMGADGETID_CONTENT_URI: {
                query.setTables("about_us_location_by_gadget_id");
                break;
            }

            case MATCH_CONTACTSANDSOCIALSFROMGADGETID_CONTENT_URI: {
                query.setTables("about_us_contacts_and_socials_by_gadget_id");
                break;
            }

            // Like the other read-only paths above, this one has no item form, and getType reports
            // the dir type for its code.
            case MATCH_INFORMATIONWITHTAGS_CONTENT_URI: {
                query.setTables("information_with_tags_view");
                break;
            }

            case MATCH_SUBGADGETSWITHGADGETS_CONTENT_URI: {
                query.setTables("subgadget_with_gadget");
                break;
            }

            // Any URI without a case here throws before a database is opened. That includes
            // NO_MATCH and paths the matcher never registered, such as an item form of a view.
            default:
                throw new IllegalArgumentException("Unsupported uri " + uri);
        }

        // getReadableDatabase returns the same object as getWritableDatabase unless the database
        // must be opened read-only. groupBy and limit come from the URI's query parameters, and
        // each is null when absent, which leaves that clause out. Example:
        // contentUriWithLimit("news_items", 5) adds limit=5, so at most five rows come back.
        Cursor c = query.query(dbHelper.getReadableDatabase(), projection, selection, selectionArgs,
                UriBuilder.getGroupBy(uri), null, sortOrder, UriBuilder.getLimit(uri));
        // Registers the cursor on the exact request URI. A later notifyUri for that URI, sent by a
        // write method without no-notify, lets observers of this cursor reload.
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    /**
     * Runs the whole list of operations inside one database transaction. super.applyBatch applies
     * each operation through this provider's own insert, update and delete. Those use the same
     * helper on the same thread, so their writes join this transaction and need none of their own.
     */
    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {
        SQLiteDatabase sql = dbHelper.getWritableDatabase();
        // If any operation throws, control jumps to finally without marking success, and every
        // write made so far is rolled back. This includes the OperationApplicationException that
        // ContentProviderOperation raises when a count differs from an expected count.
        sql.beginTransaction();
        try {
            // Each insert, update or delete in the batch sends its own change notification as it
            // runs, before this transaction ends. insert here never returns null, even for a row
            // it could not store; that URI ends in /-1.
            ContentProviderResult[] res = super.applyBatch(operations);
            // Marked successful only after every operation has returned, so endTransaction commits
            // all of them together.
            sql.setTransactionSuccessful();
            return res;
        } finally {
            // Always closes the transaction. It commits if setTransactionSuccessful ran and rolls
            // back otherwise, and any exception continues to the caller.
            sql.endTransaction();
        }
    }

    /**
     * Writes many rows into one table inside a single transaction and sends one notification for
     * the whole call. Only dir URIs of tables are accepted; item URIs and view paths fall to the
     * default case. The conflict mode comes from the URI's biMode or the instance default, and the
     * result is the number of rows written.
     */
    @Override
    public int bulkInsert(Uri uri, ContentValues[] valuesAr) {
        String table;

        // Same table list as insert, case for case. A new table must be added to both, or one of
        // the two methods will reject its URI.
        switch (matcher.match(uri)) {
            case MATCH_CONTACTSANDSOCIALS_CONTENT_URI: {
                table = "contacts_and_socials";
                break;
            }

            case MATCH_TAG_CONTENT_URI: {
                table = "tags";
                break;
            }

            case MATCH_ABOUTUSGADGETITEM_CONTENT_URI: {
                table = "about_us_item";
                break;
            }

            case MATCH_LOCATIONS_CONTENT_URI: {
                table = "about_us_locations";
                break;
            }
            case MATCH_QRCODEGADGETITEM_CONTENT_URI: {
                table = "qr_code_item";
                break;
            }
            case MATCH_YOUTUBEGADGETITEM_CONTENT_URI: {
                table = "gadget_item_you_tube";
                break;
            }
            case MATCH_YOUTUBECHANNEL_CONTENT_URI: {
                table = "youtube_channel";
                break;
            }
            case MATCH_YOUTUBECHANNELVIDEO_CONTENT_URI: {
                table = "youtube_channel_video";
                break;
            }
            case MATCH_NEWSGADGETITEM_CONTENT_URI: {
                table = "news_gadget_item";
                break;
            }
            case MATCH_RADIOGADGETITEM_CONTENT_URI: {
                table = "radio_item";
                break;
            }
            case MATCH_GOTOWEBGADGETITEM_CONTENT_URI: {
                table = "gotoweb_item";
                break;
            }
            case MATCH_EMPLOYEESGADGETITEM_CONTENT_URI: {
                table = "employees_item";
                break;
            }
            case MATCH_GOODSGADGETITEM_CONTENT_URI: {
                table = "goods_item";
                break;
            }
            case MATCH_BLOGGADGETITEM_CONTENT_URI: {
                table = "blog_item";
                break;
            }
            case MATCH_TWITTERGADGETITEM_CONTENT_URI: {
                table = "twitter_item";
                break;
            }
            case MATCH_INFORMATIONGADGETITEM_CONTENT_URI: {
                table = "information_item";
                break;
            }
            case MATCH_PHOTOGADGETITEM_CONTENT_URI: {
                table = "photo_item";
                break;
            }
            case MATCH_FLICKRGADGETITEM_CONTENT_URI: {
                table = "flickr_item";
                break;
            }
            case MATCH_FACEBOOKGADGETITEM_CONTENT_URI: {
                table = "facebook_item";
                break;
            }
            case MATCH_SUBGADGET_CONTENT_URI: {
                table = "sub_gadget";
                break;
            }
            case MATCH_GADGET_CONTENT_URI: {
                table = "gadget";
                break;
            }
            case MATCH_KEYVALUESAVEABLE_CONTENT_URI: {
                table = "key_value_saveable";
                break;
            }
            case MATCH_FORMEDITORGADGETITEM_CONTENT_URI: {
                table = "form_editor_item";
                break;
            }
            case MATCH_FORMEDITORSELECTOPTIONS_CONTENT_URI: {
                table = "form_editor_select_options";
                break;
            }
            case MATCH_EVENTSGADGETITEM_CONTENT_URI: {
                table = "events_gadget_item";
                break;
            }
            case MATCH_LINKSGADGETITEM_CONTENT_URI: {
                table = "links_item";
                break;
            }
            case MATCH_PODCASTSGADGETITEM_CONTENT_URI: {
                table = "podcasts_item";
                break;
            }
            case MATCH_BOOKINGGADGETITEM_CONTENT_URI: {
                table = "booking_item";
                break;
            }
            case MATCH_TAKEAWAYGADGETITEM_CONTENT_URI: {
                table = "take_away_item";
                break;
            }
            case MATCH_TAKEAWAYPRICE_CONTENT_URI: {
                table = "take_away_item_price";
                break;
            }
            case MATCH_TAKEAWAYSUBPRODUCT_CONTENT_URI: {
                table = "take_away_item_subproduct";
                break;
            }
            case MATCH_TAKEAWAYCART_CONTENT_URI: {
                table = "take_away_item_cart";
                break;
            }
            case MATCH_COUNTRYRESPONSE_CONTENT_URI: {
                table = "countries_list";
                break;
            }
            case MATCH_LOGINUSER_CONTENT_URI: {
                table = "login_user";
                break;
            }
            case MATCH_FORECASTGADGETITEM_CONTENT_URI: {
                table = "forecast_item";
                break;
            }
            case MATCH_STAMPGADGETITEM_CONTENT_URI: {
                table = "stamp_item";
                break;
            }
            case MATCH_POIGADGETITEM_CONTENT_URI: {
                table = "poi_item";
                break;
            }
            case MATCH_APPCONTENT_CONTENT_URI: {
                table = "app_content";
                break;
            }
            case MATCH_APPSTATUSRESPONSE_CONTENT_URI: {
                table = "app_status";
                break;
            }
            case MATCH_BANNER_CONTENT_URI: {
                table = "banner_images";
                break;
            }
            case MATCH_CONDITIONALLOGICFORMEDITOR_CONTENT_URI: {
                table = "form_editor_conditional_logic";
                break;
            }
            case MATCH_CUSTOMFIELD_CONTENT_URI: {
                table = "custom_end_user_fields";
                break;
            }
            case MATCH_FLICKRITEM_URI: {
                table = "flickr_data_items";
                break;
            }
            case MATCH_FORMEDITORITEMKEEP_CONTENT_URI: {
                table = "form_editor_keep_after_submit";
                break;
            }
            case MATCH_NEWSITEM_CONTENT_URI: {
                table = "news_items";
                break;
            }
            case MATCH_ISSUANCE_CONTENT_URI: {
                table = "stamp_history_items";
                break;
            }
            case MATCH_TWITTERITEMRESPONSE_CONTENT_URI: {
                table = "twitter_users";
                break;
            }
            // Item URIs such as tags/7 land here too, since a bulk write always targets a whole
            // table.
            default:
                throw new IllegalArgumentException("Unsupported uri " + uri);
        }

        int count = 0;
        // Read once per call, so every row in the array uses the same mode. A biMode value other
        // than exactly INSERT or REPLACE makes valueOf throw IllegalArgumentException before the
        // transaction starts.
        BulkInsertConflictMode conflict = UriBuilder.getBulkInsertConflictMode(uri, defaultBulkInsertConflictMode);
        // The database is opened before beginTransaction. If opening fails, no transaction has
        // started and the exception leaves the method.
        SQLiteDatabase sql = dbHelper.getWritableDatabase();
        // One transaction for all rows makes the call all-or-nothing against exceptions. Anything
        // thrown inside the loop skips setTransactionSuccessful, finally rolls back every row
        // already written, and no count is returned.
        sql.beginTransaction();
        try {
            // Created on every call and bound to this table, but only the REPLACE branch below
            // writes through it.
            DatabaseUtils.InsertHelper ih = new DatabaseUtils.InsertHelper(sql, table);
            // Rows are written in array order, so under REPLACE a later row whose key equals an
            // earlier row's key overwrites it within the same call. Example: two values with the
            // same _id give count 2 but leave one row.
            for (ContentValues values : valuesAr) {
                // Row id of the written row, or -1 when the write failed. Only the -1 test uses
                // it.
                long id;
                // REPLACE overwrites a row whose key is already present. INSERT leaves the
                // existing row, and the new row counts as failed. InsertHelper.insert is not used
                // for it: its inner transaction would fail this whole batch on a conflict.
                if (conflict == BulkInsertConflictMode.REPLACE) id = ih.replace(values);
                else id = sql.insert(table, null, values);
                // Both report -1 for a row they could not write, so count is the number of
                // rows stored and can be less than valuesAr.length. An empty array gives 0. A null
                // array throws when the loop starts.
                if (id != -1) count++;
            }
            // Releases the statements the helper prepared. It runs on the normal path, before the
            // transaction is marked successful.
            ih.close();
            // Reached only when no row threw. Rows that returned -1 do not stop the commit of the
            // others.
            sql.setTransactionSuccessful();
        } finally {
            // Commits when marked successful and rolls back otherwise; either way the transaction
            // opened above is closed.
            sql.endTransaction();
        }

        // The notification is sent after the transaction has ended, once for the whole array and
        // even when count is 0. A URI built with noNotify carries the no-notify fragment and skips
        // it.
        if (!UriBuilder.isIgnoreNotify(uri)) notifyUri(contentResolver, uri);
        // Example: three rows where the second clashes with an existing key give 2 under INSERT,
        // and 3 under REPLACE.
        return count;
    }

    /**
     * Stores one row in the table named by a dir URI and returns that URI with the new row id
     * appended. The conflict algorithm comes from the icMode parameter or
     * defaultInsertConflictMode. Item URIs and view paths are rejected.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table;

        // The switch only picks a table name. Nothing from the URI path beyond the table is used,
        // since dir URIs are the only ones accepted.
        switch (matcher.match(uri)) {
            case MATCH_CONTACTSANDSOCIALS_CONTENT_URI: {
                table = "contacts_and_socials";
                break;
            }

            case MATCH_TAG_CONTENT_URI: {
                table = "tags";
                break;
            }

            case MATCH_ABOUTUSGADGETITEM_CONTENT_URI: {
                table = "about_us_item";
                break;
            }

            case MATCH_LOCATIONS_CONTENT_URI: {
                table = "about_us_locations";
                break;
            }
            case MATCH_QRCODEGADGETITEM_CONTENT_URI: {
                table = "qr_code_item";
                break;
            }
            case MATCH_YOUTUBEGADGETITEM_CONTENT_URI: {
                table = "gadget_item_you_tube";
                break;
            }
            case MATCH_YOUTUBECHANNEL_CONTENT_URI: {
                table = "youtube_channel";
                break;
            }
            case MATCH_YOUTUBECHANNELVIDEO_CONTENT_URI: {
                table = "youtube_channel_video";
                break;
            }
            case MATCH_NEWSGADGETITEM_CONTENT_URI: {
                table = "news_gadget_item";
                break;
            }
            case MATCH_RADIOGADGETITEM_CONTENT_URI: {
                table = "radio_item";
                break;
            }
            case MATCH_GOTOWEBGADGETITEM_CONTENT_URI: {
                table = "gotoweb_item";
                break;
            }
            case MATCH_EMPLOYEESGADGETITEM_CONTENT_URI: {
                table = "employees_item";
                break;
            }
            case MATCH_GOODSGADGETITEM_CONTENT_URI: {
                table = "goods_item";
                break;
            }
            case MATCH_BLOGGADGETITEM_CONTENT_URI: {
                table = "blog_item";
                break;
            }
            case MATCH_TWITTERGADGETITEM_CONTENT_URI: {
                table = "twitter_item";
                break;
            }
            case MATCH_INFORMATIONGADGETITEM_CONTENT_URI: {
                table = "information_item";
                break;
            }
            case MATCH_PHOTOGADGETITEM_CONTENT_URI: {
                table = "photo_item";
                break;
            }
            case MATCH_FLICKRGADGETITEM_CONTENT_URI: {
                table = "flickr_item";
                break;
            }
            case MATCH_FACEBOOKGADGETITEM_CONTENT_URI: {
                table = "facebook_item";
                break;
            }
            case MATCH_SUBGADGET_CONTENT_URI: {
                table = "sub_gadget";
                break;
            }
            case MATCH_GADGET_CONTENT_URI: {
                table = "gadget";
                break;
            }
            case MATCH_KEYVALUESAVEABLE_CONTENT_URI: {
                table = "key_value_saveable";
                break;
            }
            case MATCH_FORMEDITORGADGETITEM_CONTENT_URI: {
                table = "form_editor_item";
                break;
            }
            case MATCH_FORMEDITORSELECTOPTIONS_CONTENT_URI: {
                table = "form_editor_select_options";
                break;
            }
            case MATCH_EVENTSGADGETITEM_CONTENT_URI: {
                table = "events_gadget_item";
                break;
            }
            case MATCH_LINKSGADGETITEM_CONTENT_URI: {
                table = "links_item";
                break;
            }
            case MATCH_PODCASTSGADGETITEM_CONTENT_URI: {
                table = "podcasts_item";
                break;
            }
            case MATCH_BOOKINGGADGETITEM_CONTENT_URI: {
                table = "booking_item";
                break;
            }
            case MATCH_TAKEAWAYGADGETITEM_CONTENT_URI: {
                table = "take_away_item";
                break;
            }
            case MATCH_TAKEAWAYPRICE_CONTENT_URI: {
                table = "take_away_item_price";
                break;
            }
            case MATCH_TAKEAWAYSUBPRODUCT_CONTENT_URI: {
                table = "take_away_item_subproduct";
                break;
            }
            case MATCH_TAKEAWAYCART_CONTENT_URI: {
                table = "take_away_item_cart";
                break;
            }
            case MATCH_COUNTRYRESPONSE_CONTENT_URI: {
                table = "countries_list";
                break;
            }
            case MATCH_LOGINUSER_CONTENT_URI: {
                table = "login_user";
                break;
            }
            case MATCH_FORECASTGADGETITEM_CONTENT_URI: {
                table = "forecast_item";
                break;
            }
            case MATCH_STAMPGADGETITEM_CONTENT_URI: {
                table = "stamp_item";
                break;
            }
            case MATCH_POIGADGETITEM_CONTENT_URI: {
                table = "poi_item";
                break;
            }
            case MATCH_APPCONTENT_CONTENT_URI: {
                table = "app_content";
                break;
            }
            case MATCH_APPSTATUSRESPONSE_CONTENT_URI: {
                table = "app_status";
                break;
            }
            case MATCH_BANNER_CONTENT_URI: {
                table = "banner_images";
                break;
            }
            case MATCH_CONDITIONALLOGICFORMEDITOR_CONTENT_URI: {
                table = "form_editor_conditional_logic";
                break;
            }
            case MATCH_CUSTOMFIELD_CONTENT_URI: {
                table = "custom_end_user_fields";
                break;
            }
            case MATCH_FLICKRITEM_URI: {
                table = "flickr_data_items";
                break;
            }
            case MATCH_FORMEDITORITEMKEEP_CONTENT_URI: {
                table = "form_editor_keep_after_submit";
                break;
            }
            case MATCH_NEWSITEM_CONTENT_URI: {
                table = "news_items";
                break;
            }
            case MATCH_ISSUANCE_CONTENT_URI: {
                table = "stamp_history_items";
                break;
            }
            case MATCH_TWITTERITEMRESPONSE_CONTENT_URI: {
                table = "twitter_users";
                break;
            }
            // Throws before any database access, so an unsupported URI writes nothing and sends no
            // notification.
            default:
                throw new IllegalArgumentException("Unsupported uri " + uri);
        }

        // Example: contentUriInsert("tags", SQLiteDatabase.CONFLICT_IGNORE) puts icMode=4 in the
        // URI, and this returns 4. Without the parameter, or with icMode=abc, it returns
        // defaultInsertConflictMode.
        int conflictMode = UriBuilder.getInsertConflictMode(uri, defaultInsertConflictMode);
        // insertWithOnConflict returns the new row id, or -1 when the row was not stored. The
        // value is passed on without a check.
        long id = dbHelper.getWritableDatabase().insertWithOnConflict(table, null, values, conflictMode);

        // The notification goes out whether or not a row was stored. Only no-notify URIs skip it.
        if (!UriBuilder.isIgnoreNotify(uri)) notifyUri(contentResolver, uri);
        // Uri.withAppendedPath keeps the query and fragment of the request URI. Example:
        // BASE_URI/tags?icMode=4 with id 12 gives BASE_URI/tags/12?icMode=4, and a failed insert
        // gives a URI ending in /-1.
        return Uri.withAppendedPath(uri, String.valueOf(id));
    }

    /**
     * Changes the rows of one table that match the caller's selection, narrowed to one _id for
     * item URIs, and returns how many rows changed. Unlike query, the id is written into the SQL
     * text rather than bound, so selectionArgs stay exactly as the caller passed them.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String table;

        // Accepts the same URIs as delete: the dir and item form of each table. View paths fall to
        // the default case.
        switch (matcher.match(uri)) {
            case MATCH_CONTACTSANDSOCIALS_CONTENT_URI: {
                table = "contacts_and_socials";
                break;
            }

            case MATCH_CONTACTSANDSOCIALS_CONTENT_URI_ITEM: {
                table = "contacts_and_socials";
                // The id is placed as literal text. Example: selection "title = ?" on URI tags/7
                // becomes "_id=7 AND (title = ?)", and the caller's one argument still binds to
                // that one placeholder. The matcher's # ensures the segment is digits.
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }

            case MATCH_TAG_CONTENT_URI: {
                table = "tags";
                break;
            }

            case MATCH_TAG_CONTENT_URI_ITEM: {
                table = "tags";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }

            case MATCH_ABOUTUSGADGETITEM_CONTENT_URI: {
                table = "about_us_item";
                break;
            }

            case MATCH_ABOUTUSGADGETITEM_CONTENT_URI_ITEM: {
                table = "about_us_item";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }

            case MATCH_LOCATIONS_CONTENT_URI: {
                table = "about_us_locations";
                break;
            }

            case MATCH_LOCATIONS_CONTENT_URI_ITEM: {
                table = "about_us_locations";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_QRCODEGADGETITEM_CONTENT_URI: {
                table = "qr_code_item";
                break;
            }

            case MATCH_QRCODEGADGETITEM_CONTENT_URI_ITEM: {
                table = "qr_code_item";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_YOUTUBEGADGETITEM_CONTENT_URI: {
                table = "gadget_item_you_tube";
                break;
            }

            case MATCH_YOUTUBEGADGETITEM_CONTENT_URI_ITEM: {
                table = "gadget_item_you_tube";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_YOUTUBECHANNEL_CONTENT_URI: {
                table = "youtube_channel";
                break;
            }

            case MATCH_YOUTUBECHANNEL_CONTENT_URI_ITEM: {
                table = "youtube_channel";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_YOUTUBECHANNELVIDEO_CONTENT_URI: {
                table = "youtube_channel_video";
                break;
            }

            case MATCH_YOUTUBECHANNELVIDEO_CONTENT_URI_ITEM: {
                table = "youtube_channel_video";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_NEWSGADGETITEM_CONTENT_URI: {
                table = "news_gadget_item";
                break;
            }

            case MATCH_NEWSGADGETITEM_CONTENT_URI_ITEM: {
                table = "news_gadget_item";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_RADIOGADGETITEM_CONTENT_URI: {
                table = "radio_item";
                break;
            }

            case MATCH_RADIOGADGETITEM_CONTENT_URI_ITEM: {
                table = "radio_item";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_GOTOWEBGADGETITEM_CONTENT_URI: {
                table = "gotoweb_item";
                break;
            }

            case MATCH_GOTOWEBGADGETITEM_CONTENT_URI_ITEM: {
                table = "gotoweb_item";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_EMPLOYEESGADGETITEM_CONTENT_URI: {
                table = "employees_item";
                break;
            }

            case MATCH_EMPLOYEESGADGETITEM_CONTENT_URI_ITEM: {
                table = "employees_item";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_GOODSGADGETITEM_CONTENT_URI: {
                table = "goods_item";
                break;
            }

            case MATCH_GOODSGADGETITEM_CONTENT_URI_ITEM: {
                table = "goods_item";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_BLOGGADGETITEM_CONTENT_URI: {
                table = "blog_item";
                break;
            }

            case MATCH_BLOGGADGETITEM_CONTENT_URI_ITEM: {
                table = "blog_item";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_TWITTERGADGETITEM_CONTENT_URI: {
                table = "twitter_item";
                break;
            }

            case MATCH_TWITTERGADGETITEM_CONTENT_URI_ITEM: {
                table = "twitter_item";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_INFORMATIONGADGETITEM_CONTENT_URI: {
                table = "information_item";
                break;
            }

            case MATCH_INFORMATIONGADGETITEM_CONTENT_URI_ITEM: {
                table = "information_item";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_PHOTOGADGETITEM_CONTENT_URI: {
                table = "photo_item";
                break;
            }

            case MATCH_PHOTOGADGETITEM_CONTENT_URI_ITEM: {
                table = "photo_item";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_FLICKRGADGETITEM_CONTENT_URI: {
                table = "flickr_item";
                break;
            }

            case MATCH_FLICKRGADGETITEM_CONTENT_URI_ITEM: {
                table = "flickr_item";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_FACEBOOKGADGETITEM_CONTENT_URI: {
                table = "facebook_item";
                break;
            }

            case MATCH_FACEBOOKGADGETITEM_CONTENT_URI_ITEM: {
                table = "facebook_item";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_SUBGADGET_CONTENT_URI: {
                table = "sub_gadget";
                break;
            }

            case MATCH_SUBGADGET_CONTENT_URI_ITEM: {
                table = "sub_gadget";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_GADGET_CONTENT_URI: {
                table = "gadget";
                break;
            }

            case MATCH_GADGET_CONTENT_URI_ITEM: {
                table = "gadget";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_KEYVALUESAVEABLE_CONTENT_URI: {
                table = "key_value_saveable";
                break;
            }

            case MATCH_KEYVALUESAVEABLE_CONTENT_URI_ITEM: {
                table = "key_value_saveable";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_FORMEDITORGADGETITEM_CONTENT_URI: {
                table = "form_editor_item";
                break;
            }

            case MATCH_FORMEDITORGADGETITEM_CONTENT_URI_ITEM: {
                table = "form_editor_item";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_FORMEDITORSELECTOPTIONS_CONTENT_URI: {
                table = "form_editor_select_options";
                break;
            }

            case MATCH_FORMEDITORSELECTOPTIONS_CONTENT_URI_ITEM: {
                table = "form_editor_select_options";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_EVENTSGADGETITEM_CONTENT_URI: {
                table = "events_gadget_item";
                break;
            }

            case MATCH_EVENTSGADGETITEM_CONTENT_URI_ITEM: {
                table = "events_gadget_item";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_LINKSGADGETITEM_CONTENT_URI: {
                table = "links_item";
                break;
            }

            case MATCH_LINKSGADGETITEM_CONTENT_URI_ITEM: {
                table = "links_item";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_PODCASTSGADGETITEM_CONTENT_URI: {
                table = "podcasts_item";
                break;
            }

            case MATCH_PODCASTSGADGETITEM_CONTENT_URI_ITEM: {
                table = "podcasts_item";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_BOOKINGGADGETITEM_CONTENT_URI: {
                table = "booking_item";
                break;
            }

            case MATCH_BOOKINGGADGETITEM_CONTENT_URI_ITEM: {
                table = "booking_item";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_TAKEAWAYGADGETITEM_CONTENT_URI: {
                table = "take_away_item";
                break;
            }

            case MATCH_TAKEAWAYGADGETITEM_CONTENT_URI_ITEM: {
                table = "take_away_item";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_TAKEAWAYPRICE_CONTENT_URI: {
                table = "take_away_item_price";
                break;
            }

            case MATCH_TAKEAWAYPRICE_CONTENT_URI_ITEM: {
                table = "take_away_item_price";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_TAKEAWAYSUBPRODUCT_CONTENT_URI: {
                table = "take_away_item_subproduct";
                break;
            }

            case MATCH_TAKEAWAYSUBPRODUCT_CONTENT_URI_ITEM: {
                table = "take_away_item_subproduct";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_TAKEAWAYCART_CONTENT_URI: {
                table = "take_away_item_cart";
                break;
            }

            case MATCH_TAKEAWAYCART_CONTENT_URI_ITEM: {
                table = "take_away_item_cart";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_COUNTRYRESPONSE_CONTENT_URI: {
                table = "countries_list";
                break;
            }

            case MATCH_COUNTRYRESPONSE_CONTENT_URI_ITEM: {
                table = "countries_list";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_LOGINUSER_CONTENT_URI: {
                table = "login_user";
                break;
            }

            case MATCH_LOGINUSER_CONTENT_URI_ITEM: {
                table = "login_user";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_FORECASTGADGETITEM_CONTENT_URI: {
                table = "forecast_item";
                break;
            }

            case MATCH_FORECASTGADGETITEM_CONTENT_URI_ITEM: {
                table = "forecast_item";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_STAMPGADGETITEM_CONTENT_URI: {
                table = "stamp_item";
                break;
            }

            case MATCH_STAMPGADGETITEM_CONTENT_URI_ITEM: {
                table = "stamp_item";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_POIGADGETITEM_CONTENT_URI: {
                table = "poi_item";
                break;
            }

            case MATCH_POIGADGETITEM_CONTENT_URI_ITEM: {
                table = "poi_item";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_APPCONTENT_CONTENT_URI: {
                table = "app_content";
                break;
            }

            case MATCH_APPCONTENT_CONTENT_URI_ITEM: {
                table = "app_content";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_APPSTATUSRESPONSE_CONTENT_URI: {
                table = "app_status";
                break;
            }

            case MATCH_APPSTATUSRESPONSE_CONTENT_URI_ITEM: {
                table = "app_status";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_BANNER_CONTENT_URI: {
                table = "banner_images";
                break;
            }

            case MATCH_BANNER_CONTENT_URI_ITEM: {
                table = "banner_images";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_CONDITIONALLOGICFORMEDITOR_CONTENT_URI: {
                table = "form_editor_conditional_logic";
                break;
            }

            case MATCH_CONDITIONALLOGICFORMEDITOR_CONTENT_URI_ITEM: {
                table = "form_editor_conditional_logic";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_CUSTOMFIELD_CONTENT_URI: {
                table = "custom_end_user_fields";
                break;
            }

            case MATCH_CUSTOMFIELD_CONTENT_URI_ITEM: {
                table = "custom_end_user_fields";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_FLICKRITEM_URI: {
                table = "flickr_data_items";
                break;
            }

            case MATCH_FLICKRITEM_URI_ITEM: {
                table = "flickr_data_items";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_FORMEDITORITEMKEEP_CONTENT_URI: {
                table = "form_editor_keep_after_submit";
                break;
            }

            case MATCH_FORMEDITORITEMKEEP_CONTENT_URI_ITEM: {
                table = "form_editor_keep_after_submit";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_NEWSITEM_CONTENT_URI: {
                table = "news_items";
                break;
            }

            case MATCH_NEWSITEM_CONTENT_URI_ITEM: {
                table = "news_items";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_ISSUANCE_CONTENT_URI: {
                table = "stamp_history_items";
                break;
            }

            case MATCH_ISSUANCE_CONTENT_URI_ITEM: {
                table = "stamp_history_items";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_TWITTERITEMRESPONSE_CONTENT_URI: {
                table = "twitter_users";
                break;
            }

            case MATCH_TWITTERITEMRESPONSE_CONTENT_URI_ITEM: {
                table = "twitter_users";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            default:
                throw new IllegalArgumentException("Unsupported uri " + uri);
        }

        // A null selection on a dir URI updates every row of the table. The returned count is the
        // number of rows SQLite changed, which is 0 when no row matches.
        int count = dbHelper.getWritableDatabase().update(table, values, selection, selectionArgs);

        // Notifies the request URI even when count is 0. For an item URI the notification carries
        // the item path, for example tags/7.
        if (!UriBuilder.isIgnoreNotify(uri)) notifyUri(contentResolver, uri);
        return count;
    }

    /**
     * Removes the rows matching the selection, narrowed to one _id for item URIs, and returns the
     * number removed. The id is handled the same way as in update.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String table;

        switch (matcher.match(uri)) {
            case MATCH_CONTACTSANDSOCIALS_CONTENT_URI: {
                table = "contacts_and_socials";
                break;
            }

            case MATCH_CONTACTSANDSOCIALS_CONTENT_URI_ITEM: {
                table = "contacts_and_socials";
                // Example: delete(BASE_URI/tags/7, null, null) runs a DELETE whose where clause is
                // "_id=7". It returns 1 if that row existed and 0 if not.
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }

            case MATCH_TAG_CONTENT_URI: {
                table = "tags";
                break;
            }

            case MATCH_TAG_CONTENT_URI_ITEM: {
                table = "tags";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }

            case MATCH_ABOUTUSGADGETITEM_CONTENT_URI: {
                table = "about_us_item";
                break;
            }

            case MATCH_ABOUTUSGADGETITEM_CONTENT_URI_ITEM: {
                table = "about_us_item";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }

            case MATCH_LOCATIONS_CONTENT_URI: {
                table = "about_us_locations";
                break;
            }

            case MATCH_LOCATIONS_CONTENT_URI_ITEM: {
                table = "about_us_locations";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_QRCODEGADGETITEM_CONTENT_URI: {
                table = "qr_code_item";
                break;
            }

            case MATCH_QRCODEGADGETITEM_CONTENT_URI_ITEM: {
                table = "qr_code_item";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_YOUTUBEGADGETITEM_CONTENT_URI: {
                table = "gadget_item_you_tube";
                break;
            }

            case MATCH_YOUTUBEGADGETITEM_CONTENT_URI_ITEM: {
                table = "gadget_item_you_tube";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_YOUTUBECHANNEL_CONTENT_URI: {
                table = "youtube_channel";
                break;
            }

            case MATCH_YOUTUBECHANNEL_CONTENT_URI_ITEM: {
                table = "youtube_channel";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_YOUTUBECHANNELVIDEO_CONTENT_URI: {
                table = "youtube_channel_video";
                break;
            }

            case MATCH_YOUTUBECHANNELVIDEO_CONTENT_URI_ITEM: {
                table = "youtube_channel_video";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_NEWSGADGETITEM_CONTENT_URI: {
                table = "news_gadget_item";
                break;
            }

            case MATCH_NEWSGADGETITEM_CONTENT_URI_ITEM: {
                table = "news_gadget_item";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_RADIOGADGETITEM_CONTENT_URI: {
                table = "radio_item";
                break;
            }

            case MATCH_RADIOGADGETITEM_CONTENT_URI_ITEM: {
                table = "radio_item";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_GOTOWEBGADGETITEM_CONTENT_URI: {
                table = "gotoweb_item";
                break;
            }

            case MATCH_GOTOWEBGADGETITEM_CONTENT_URI_ITEM: {
                table = "gotoweb_item";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_EMPLOYEESGADGETITEM_CONTENT_URI: {
                table = "employees_item";
                break;
            }

            case MATCH_EMPLOYEESGADGETITEM_CONTENT_URI_ITEM: {
                table = "employees_item";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_GOODSGADGETITEM_CONTENT_URI: {
                table = "goods_item";
                break;
            }

            case MATCH_GOODSGADGETITEM_CONTENT_URI_ITEM: {
                table = "goods_item";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_BLOGGADGETITEM_CONTENT_URI: {
                table = "blog_item";
                break;
            }

            case MATCH_BLOGGADGETITEM_CONTENT_URI_ITEM: {
                table = "blog_item";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_TWITTERGADGETITEM_CONTENT_URI: {
                table = "twitter_item";
                break;
            }

            case MATCH_TWITTERGADGETITEM_CONTENT_URI_ITEM: {
                table = "twitter_item";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_INFORMATIONGADGETITEM_CONTENT_URI: {
                table = "information_item";
                break;
            }

            case MATCH_INFORMATIONGADGETITEM_CONTENT_URI_ITEM: {
                table = "information_item";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_PHOTOGADGETITEM_CONTENT_URI: {
                table = "photo_item";
                break;
            }

            case MATCH_PHOTOGADGETITEM_CONTENT_URI_ITEM: {
                table = "photo_item";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_FLICKRGADGETITEM_CONTENT_URI: {
                table = "flickr_item";
                break;
            }

            case MATCH_FLICKRGADGETITEM_CONTENT_URI_ITEM: {
                table = "flickr_item";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_FACEBOOKGADGETITEM_CONTENT_URI: {
                table = "facebook_item";
                break;
            }

            case MATCH_FACEBOOKGADGETITEM_CONTENT_URI_ITEM: {
                table = "facebook_item";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_SUBGADGET_CONTENT_URI: {
                table = "sub_gadget";
                break;
            }

            case MATCH_SUBGADGET_CONTENT_URI_ITEM: {
                table = "sub_gadget";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_GADGET_CONTENT_URI: {
                table = "gadget";
                break;
            }

            case MATCH_GADGET_CONTENT_URI_ITEM: {
                table = "gadget";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_KEYVALUESAVEABLE_CONTENT_URI: {
                table = "key_value_saveable";
                break;
            }

            case MATCH_KEYVALUESAVEABLE_CONTENT_URI_ITEM: {
                table = "key_value_saveable";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_FORMEDITORGADGETITEM_CONTENT_URI: {
                table = "form_editor_item";
                break;
            }

            case MATCH_FORMEDITORGADGETITEM_CONTENT_URI_ITEM: {
                table = "form_editor_item";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_FORMEDITORSELECTOPTIONS_CONTENT_URI: {
                table = "form_editor_select_options";
                break;
            }

            case MATCH_FORMEDITORSELECTOPTIONS_CONTENT_URI_ITEM: {
                table = "form_editor_select_options";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_EVENTSGADGETITEM_CONTENT_URI: {
                table = "events_gadget_item";
                break;
            }

            case MATCH_EVENTSGADGETITEM_CONTENT_URI_ITEM: {
                table = "events_gadget_item";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_LINKSGADGETITEM_CONTENT_URI: {
                table = "links_item";
                break;
            }

            case MATCH_LINKSGADGETITEM_CONTENT_URI_ITEM: {
                table = "links_item";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_PODCASTSGADGETITEM_CONTENT_URI: {
                table = "podcasts_item";
                break;
            }

            case MATCH_PODCASTSGADGETITEM_CONTENT_URI_ITEM: {
                table = "podcasts_item";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_BOOKINGGADGETITEM_CONTENT_URI: {
                table = "booking_item";
                break;
            }

            case MATCH_BOOKINGGADGETITEM_CONTENT_URI_ITEM: {
                table = "booking_item";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_TAKEAWAYGADGETITEM_CONTENT_URI: {
                table = "take_away_item";
                break;
            }

            case MATCH_TAKEAWAYGADGETITEM_CONTENT_URI_ITEM: {
                table = "take_away_item";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_TAKEAWAYPRICE_CONTENT_URI: {
                table = "take_away_item_price";
                break;
            }

            case MATCH_TAKEAWAYPRICE_CONTENT_URI_ITEM: {
                table = "take_away_item_price";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_TAKEAWAYSUBPRODUCT_CONTENT_URI: {
                table = "take_away_item_subproduct";
                break;
            }

            case MATCH_TAKEAWAYSUBPRODUCT_CONTENT_URI_ITEM: {
                table = "take_away_item_subproduct";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_TAKEAWAYCART_CONTENT_URI: {
                table = "take_away_item_cart";
                break;
            }

            case MATCH_TAKEAWAYCART_CONTENT_URI_ITEM: {
                table = "take_away_item_cart";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_COUNTRYRESPONSE_CONTENT_URI: {
                table = "countries_list";
                break;
            }

            case MATCH_COUNTRYRESPONSE_CONTENT_URI_ITEM: {
                table = "countries_list";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_LOGINUSER_CONTENT_URI: {
                table = "login_user";
                break;
            }

            case MATCH_LOGINUSER_CONTENT_URI_ITEM: {
                table = "login_user";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_FORECASTGADGETITEM_CONTENT_URI: {
                table = "forecast_item";
                break;
            }

            case MATCH_FORECASTGADGETITEM_CONTENT_URI_ITEM: {
                table = "forecast_item";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_STAMPGADGETITEM_CONTENT_URI: {
                table = "stamp_item";
                break;
            }

            case MATCH_STAMPGADGETITEM_CONTENT_URI_ITEM: {
                table = "stamp_item";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_POIGADGETITEM_CONTENT_URI: {
                table = "poi_item";
                break;
            }

            case MATCH_POIGADGETITEM_CONTENT_URI_ITEM: {
                table = "poi_item";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_APPCONTENT_CONTENT_URI: {
                table = "app_content";
                break;
            }

            case MATCH_APPCONTENT_CONTENT_URI_ITEM: {
                table = "app_content";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_APPSTATUSRESPONSE_CONTENT_URI: {
                table = "app_status";
                break;
            }

            case MATCH_APPSTATUSRESPONSE_CONTENT_URI_ITEM: {
                table = "app_status";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_BANNER_CONTENT_URI: {
                table = "banner_images";
                break;
            }

            case MATCH_BANNER_CONTENT_URI_ITEM: {
                table = "banner_images";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_CONDITIONALLOGICFORMEDITOR_CONTENT_URI: {
                table = "form_editor_conditional_logic";
                break;
            }

            case MATCH_CONDITIONALLOGICFORMEDITOR_CONTENT_URI_ITEM: {
                table = "form_editor_conditional_logic";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_CUSTOMFIELD_CONTENT_URI: {
                table = "custom_end_user_fields";
                break;
            }

            case MATCH_CUSTOMFIELD_CONTENT_URI_ITEM: {
                table = "custom_end_user_fields";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_FLICKRITEM_URI: {
                table = "flickr_data_items";
                break;
            }

            case MATCH_FLICKRITEM_URI_ITEM: {
                table = "flickr_data_items";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_FORMEDITORITEMKEEP_CONTENT_URI: {
                table = "form_editor_keep_after_submit";
                break;
            }

            case MATCH_FORMEDITORITEMKEEP_CONTENT_URI_ITEM: {
                table = "form_editor_keep_after_submit";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_NEWSITEM_CONTENT_URI: {
                table = "news_items";
                break;
            }

            case MATCH_NEWSITEM_CONTENT_URI_ITEM: {
                table = "news_items";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_ISSUANCE_CONTENT_URI: {
                table = "stamp_history_items";
                break;
            }

            case MATCH_ISSUANCE_CONTENT_URI_ITEM: {
                table = "stamp_history_items";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            case MATCH_TWITTERITEMRESPONSE_CONTENT_URI: {
                table = "twitter_users";
                break;
            }

            case MATCH_TWITTERITEMRESPONSE_CONTENT_URI_ITEM: {
                table = "twitter_users";
                selection = composeIdSelection(selection, uri.getLastPathSegment(), "_id");
                break;
            }
            default:
                throw new IllegalArgumentException("Unsupported uri " + uri);
        }

        // A dir URI with a null or empty selection removes every row of the table.
        int count = dbHelper.getWritableDatabase().delete(table, selection, selectionArgs);

        // Same notification rule as update: sent whatever the count, unless the URI has the
        // no-notify fragment.
        if (!UriBuilder.isIgnoreNotify(uri)) notifyUri(contentResolver, uri);
        return count;
    }

    /**
     * Public, so other code can raise the same change notification the write methods send. A null
     * observer means no observer is excluded as the originator of the change.
     */
    public static void notifyUri(ContentResolver cr, Uri uri) {
        cr.notifyChange(uri, null);
        matcher.match(uri);
    }

    /**
     * Deprecated wrapper under the old name. It gives the same answer as
     * UriBuilder.isIgnoreNotify.
     */
    @Deprecated
    protected static boolean ignoreNotify(Uri uri) {
        return UriBuilder.isIgnoreNotify(uri);
    }

    /**
     * Each deprecated getX method below builds exactly the same URI as the contentUri-style method
     * after it, so callers can switch names without any change in result.
     */
    @Deprecated
    public static Uri getContentUri(String path) {
        return getUriBuilder().append(path).build();
    }

    /**
     * Example: contentUri("tags") gives BASE_URI/tags. A null or empty path is skipped by append,
     * which leaves BASE_URI itself, and no case matches that URI.
     */
    public static Uri contentUri(String path) {
        return getUriBuilder().append(path).build();
    }

    @Deprecated
    public static Uri getContentUri(String path, final long id) {
        return getUriBuilder().append(path).append(id).build();
    }

    /**
     * Example: contentUri("tags", 7) gives BASE_URI/tags/7, which matches 0x1031. An id of -1
     * becomes the segment "-1", which # does not accept, so that URI matches nothing.
     */
    public static Uri contentUri(String path, final long id) {
        return getUriBuilder().append(path).append(id).build();
    }

    @Deprecated
    public static Uri getContentUri(String path, final String id) {
        return getUriBuilder().append(path).append(id).build();
    }

    /**
     * Goes through append(String), so a null or empty id adds no segment and the result is the dir
     * URI. The long overload always adds a segment. An id that is not all digits gives a URI the
     * matcher rejects.
     */
    public static Uri contentUri(String path, final String id) {
        return getUriBuilder().append(path).append(id).build();
    }

    @Deprecated
    public static Uri getNoNotifyContentUri(String path) {
        return getUriBuilder().append(path).noNotify().build();
    }

    /**
     * Example: contentUriNoNotify("tags") gives BASE_URI/tags#no-notify. Writes through it skip
     * notifyUri, and the matcher ignores the fragment, so it reaches the same table.
     */
    public static Uri contentUriNoNotify(String path) {
        return getUriBuilder().append(path).noNotify().build();
    }

    @Deprecated
    public static Uri getNoNotifyContentUri(String path, long id) {
        return getUriBuilder().append(path).append(id).noNotify().build();
    }

    public static Uri contentUriNoNotify(String path, long id) {
        return getUriBuilder().append(path).append(id).noNotify().build();
    }

    /**
     * String-id form of the method above. An empty id is dropped by append, which leaves a
     * no-notify dir URI.
     */
    public static Uri contentUriNoNotify(String path, String id) {
        return getUriBuilder().append(path).append(id).noNotify().build();
    }

    @Deprecated
    public static Uri getContentUriGroupBy(String path, final String groupBy) {
        return getUriBuilder().append(path).groupBy(groupBy).build();
    }

    /**
     * Example: contentUriGroupBy("news_items", "x") adds groupBy=x. query hands that text to
     * SQLite as the GROUP BY clause exactly as written.
     */
    public static Uri contentUriGroupBy(String path, final String groupBy) {
        return getUriBuilder().append(path).groupBy(groupBy).build();
    }

    @Deprecated
    public static Uri getContentWithLimitUri(String path, int limit) {
        return getUriBuilder().append(path).limit(limit).build();
    }

    /**
     * Example: contentUriWithLimit("news_items", 10) adds limit=10, which query reads back through
     * getLimit. insert, update and delete ignore it.
     */
    public static Uri contentUriWithLimit(String path, int limit) {
        return getUriBuilder().append(path).limit(limit).build();
    }

    /**
     * Combines the no-notify fragment with an icMode parameter. Only insert reads icMode, so other
     * operations given this URI just skip the notification.
     */
    public static Uri contentUriInsertNoNotify(String path, int conflictResolution) {
        return getUriBuilder().append(path).noNotify().insertConflictMode(conflictResolution).build();
    }

    public static Uri contentUriInsert(String path, int conflictResolution) {
        return getUriBuilder().append(path).insertConflictMode(conflictResolution).build();
    }

    /**
     * biMode is read only by bulkInsert. With this URI, a bulk write uses the given mode and sends
     * no notification.
     */
    public static Uri contentUriBulkInsertNoNotify(String path, BulkInsertConflictMode conflict) {
        return getUriBuilder().append(path).noNotify().bulkInsertMode(conflict).build();
    }

    public static Uri contentUriBulkInsert(String path, BulkInsertConflictMode conflict) {
        return getUriBuilder().append(path).bulkInsertMode(conflict).build();
    }

    /**
     * Each call returns a new builder over BASE_URI, so no two callers share builder state. Every
     * static URI helper above starts from it.
     */
    public static UriBuilder getUriBuilder() {
        return new UriBuilder(BASE_URI);
    }

    /**
     * Fluent wrapper over Uri.Builder that writes the provider's per-call options into a URI. Its
     * static getters are what the provider methods use to read them back. Writers and readers
     * share the constant keys below, so a key changed on one side changes on both.
     */
    public static class UriBuilder {

        public static final String QUERY_LIMIT = "limit";
        public static final String QUERY_GROUP_BY = "groupBy";
        /**
         * Query key for the SQLiteDatabase conflict-algorithm int that insert uses.
         * insertConflictMode writes it, and getInsertConflictMode reads it.
         */
        public static final String QUERY_INSERT_CONFLICT_MODE = "icMode";
        /**
         * Query key for a BulkInsertConflictMode name. Only bulkInsert reads it.
         */
        public static final String QUERY_BULK_INSERT_CONFLICT_MODE = "biMode";
        /**
         * Stored as the URI fragment, not as a query parameter. Setting it again replaces the
         * fragment rather than adding a second value.
         */
        public static final String FRAGMENT_NO_NOTIFY = "no-notify";

        /**
         * Mutable state of this builder. Every fluent method changes it in place and returns this,
         * so the steps accumulate in call order.
         */
        private Uri.Builder uri;

        /**
         * buildUpon starts a new builder holding the path, query and fragment of the given URI.
         * The given Uri is immutable and stays unchanged.
         */
        public UriBuilder(Uri uri) {
            this.uri = uri.buildUpon();
        }

        /**
         * Parses the string with Uri.parse and then behaves like the Uri constructor.
         */
        public UriBuilder(String uri) {
            this.uri = Uri.parse(uri).buildUpon();
        }

        /**
         * Appends one encoded segment. Uri.Builder.appendPath percent-encodes a slash, so
         * append("tags/7") gives the single segment tags%2F7, which the matcher rejects;
         * append("tags").append(7) gives two segments. Null or empty strings are skipped.
         */
        public UriBuilder append(String path) {
            if (!TextUtils.isEmpty(path)) uri.appendPath(path);
            return this;
        }

        /**
         * Always appends a segment, even for 0 or a negative id.
         */
        public UriBuilder append(long id) {
            uri.appendPath(String.valueOf(id));
            return this;
        }

        /**
         * Sets the fragment to no-notify and replaces any fragment already there. The write
         * methods then skip notifyUri for this URI.
         */
        public UriBuilder noNotify() {
            uri.fragment(FRAGMENT_NO_NOTIFY);
            return this;
        }

        /**
         * appendQueryParameter adds a new pair on each call. Calling limit twice leaves two limit
         * parameters, and getQueryParameter reads the first one.
         */
        public UriBuilder limit(int limit) {
            uri.appendQueryParameter(QUERY_LIMIT, String.valueOf(limit));
            return this;
        }

        /**
         * Stores the int as decimal text. No range check is made here or when
         * getInsertConflictMode reads it back.
         */
        public UriBuilder insertConflictMode(int conflictMode){
            uri.appendQueryParameter(QUERY_INSERT_CONFLICT_MODE, String.valueOf(conflictMode));
            return this;
        }

        /**
         * Writes the enum name, such as REPLACE, which getBulkInsertConflictMode turns back into
         * the constant with valueOf.
         */
        public UriBuilder bulkInsertMode(BulkInsertConflictMode conflict) {
            uri.appendQueryParameter(QUERY_BULK_INSERT_CONFLICT_MODE, conflict.name());
            return this;
        }

        /**
         * The value is encoded into the URI and decoded again by getQueryParameter. query puts the
         * decoded text into the GROUP BY clause.
         */
        public UriBuilder groupBy(String groupBy) {
            uri.appendQueryParameter(QUERY_GROUP_BY, groupBy);
            return this;
        }

        /**
         * Builds from the current state. It can be called again after more steps to get a longer
         * URI.
         */
        public Uri build() {
            return uri.build();
        }

        /**
         * Hands out the live Uri.Builder itself, so changes made through it show up in later
         * build() calls of this UriBuilder.
         */
        public Uri.Builder raw(){
            return uri;
        }

        /**
         * True only when the fragment equals no-notify exactly. A URI with no fragment, where
         * getFragment returns null, or with any other fragment is notified.
         */
        public static boolean isIgnoreNotify(Uri uri) {
            return FRAGMENT_NO_NOTIFY.equals(uri.getFragment());
        }

        /**
         * Returns defValue when biMode is absent or empty. Example: biMode=INSERT gives INSERT,
         * while biMode=insert throws IllegalArgumentException because valueOf matches names
         * case-sensitively.
         */
        public static BulkInsertConflictMode getBulkInsertConflictMode(Uri uri, BulkInsertConflictMode defValue) {
            String mode = uri.getQueryParameter(QUERY_BULK_INSERT_CONFLICT_MODE);
            if (!TextUtils.isEmpty(mode)) defValue = BulkInsertConflictMode.valueOf(mode);
            return defValue;
        }

        /**
         * Returns defValue when icMode is absent, empty or not an integer, and logs only the parse
         * failure. Example: icMode=4 gives 4, and icMode=four logs the error and gives defValue.
         */
        public static int getInsertConflictMode(Uri uri, int defValue) {
            String mode = uri.getQueryParameter(QUERY_INSERT_CONFLICT_MODE);
            if (!TextUtils.isEmpty(mode)) {
                try {
                    defValue = Integer.parseInt(mode);
                } catch (NumberFormatException e) {
                    Log.e(TAG, "getInsertConflict parse mode error", e);
                }
            }
            return defValue;
        }

        /**
         * Raw text of the limit parameter, or null when it is absent, which leaves the query
         * without a LIMIT clause.
         */
        public static String getLimit(Uri uri) {
            return uri.getQueryParameter(QUERY_LIMIT);
        }

        /**
         * Raw GROUP BY text, or null when the parameter is absent.
         */
        public static String getGroupBy(Uri uri) {
            return uri.getQueryParameter(QUERY_GROUP_BY);
        }
        /**
         * The static helpers from here on start from an existing URI instead of BASE_URI and keep
         * its query and fragment. Example: contentUri(BASE_URI/tags#no-notify, 3) gives
         * BASE_URI/tags/3#no-notify.
         */
        public static Uri contentUri(Uri uri, final long id) {
            return new UriBuilder(uri).append(id).build();
        }

        /**
         * An empty or null id adds nothing, as with the String overload of AppProvider.contentUri.
         */
        public static Uri contentUri(Uri uri, final String id) {
            return new UriBuilder(uri).append(id).build();
        }

        /**
         * Adds the no-notify fragment to a URI the caller already holds, for example one returned
         * by insert.
         */
        public static Uri contentUriNoNotify(Uri uri) {
            return new UriBuilder(uri).noNotify().build();
        }

        public static Uri contentUriNoNotify(Uri uri, long id) {
            return new UriBuilder(uri).append(id).noNotify().build();
        }

        public static Uri contentUriNoNotify(Uri uri, String id) {
            return new UriBuilder(uri).append(id).noNotify().build();
        }

        public static Uri contentUriWithLimit(Uri uri, int limit) {
            return new UriBuilder(uri).limit(limit).build();
        }

        public static Uri contentUriGroupBy(Uri uri, final String groupBy) {
            return new UriBuilder(uri).groupBy(groupBy).build();
        }

        /**
         * Same as AppProvider.contentUriInsertNoNotify, but on a given URI. If that URI already
         * has an icMode parameter, a second one is added, and getInsertConflictMode reads the
         * first.
         */
        public static Uri contentUriInsertNoNotify(Uri uri, int conflictResolution) {
            return new UriBuilder(uri).noNotify().insertConflictMode(conflictResolution).build();
        }

        public static Uri contentUriInsert(Uri uri, int conflictResolution){
            return new UriBuilder(uri).insertConflictMode(conflictResolution).build();
        }

        public static Uri contentUriBulkInsertNoNotify(Uri uri, BulkInsertConflictMode conflict){
            return new UriBuilder(uri).noNotify().bulkInsertMode(conflict).build();
        }

        public static Uri contentUriBulkInsert(Uri uri, BulkInsertConflictMode conflict){
            return new UriBuilder(uri).bulkInsertMode(conflict).build();
        }
    }

    /**
     * Builds the WHERE clause that update and delete use for item URIs: the id goes straight into
     * the SQL, and the caller's selection is ANDed in parentheses. Example: ("a = ?", "7", "_id")
     * gives "_id=7 AND (a = ?)", and a null or empty selection gives "_id=7". The parentheses keep
     * an OR in the caller's selection from escaping the id test.
     */
    public static String composeIdSelection(String originalSelection, String id, String idColumn) {
        StringBuffer sb = new StringBuffer();
        // The id is not quoted or escaped. In this class the only ids passed are the digit
        // segments the matcher accepted under #.
        sb.append(idColumn).append('=').append(id);
        if (!TextUtils.isEmpty(originalSelection)) sb.append(" AND (").append(originalSelection).append(')');
        return sb.toString();
    }

    /**
     * Used by query to join the caller's WHERE with the id test. Example: ("a = ?", "_id = ?")
     * gives "(a = ?) AND (_id = ?)", and ("a = ?", null) gives "a = ?". When existingWhere is
     * empty, newWhere comes back unchanged, even if it is null.
     */
    public static String concatenateWhere(String existingWhere, String newWhere) {
        if (!TextUtils.isEmpty(existingWhere)) {
            if (TextUtils.isEmpty(newWhere)) newWhere = existingWhere;
            else newWhere = "(" + existingWhere + ") AND (" + newWhere + ")";
        }
        return newWhere;
    }

    /**
     * Joins bound-argument arrays with the first array's values first, matching concatenateWhere,
     * which puts the existing clause first. When one side is null or empty, the other array itself
     * is returned, not a copy. If both are null, the result is null.
     */
    public static String[] appendSelectionArgs(String[] originalValues, String[] newValues) {
        String[] result;
        if (originalValues == null || originalValues.length == 0) {
            result = newValues;
        } else if (newValues == null || newValues.length == 0) {
            result = originalValues;
        } else {
            // Example: ["a"] and ["7"] give a new array ["a", "7"] of length 2.
            result = new String[originalValues.length + newValues.length];
            System.arraycopy(originalValues, 0, result, 0, originalValues.length);
            System.arraycopy(newValues, 0, result, originalValues.length, newValues.length);
        }
        return result;
    }
}
