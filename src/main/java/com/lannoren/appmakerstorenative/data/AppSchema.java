/*
 * Defines the SQLite schema for the app's local database as SQL text constants, plus two static
 * methods that apply or remove that schema through a caller-supplied SQLiteDatabase. onCreate runs
 * every constant in three passes: 47 tables, then the single index, then 6 views built over those
 * tables. onDrop removes the same 47 tables and 6 views with IF EXISTS guards, so calling onDrop
 * and then onCreate leaves an empty copy of the full schema. No state is kept besides the
 * constants, and neither method opens, closes or wraps the database in a transaction.
 */
package com.lannoren.appmakerstorenative.data;

import android.database.sqlite.SQLiteDatabase;

/**
 * Every member is static, so the class is used without an instance. Because neither method begins
 * a transaction, a statement that throws partway through leaves the statements already run in
 * place, unless the caller wraps the call in its own transaction.
 */
public class AppSchema {
	/**
	 * Bare file name with no directory part; where the file lands is decided by whatever code
	 * opens the database with it.
	 */
	public static final String DB_NAME = "database.db";

	/**
	 * Schema version number kept next to the statements it describes; nothing in this class reads
	 * it, so changing the SQL below does not by itself alter a database file already created from
	 * the older statements.
	 */
	public static final int DB_VERSION = 6;

	/**
	 * Inner JOIN, so a contacts_and_socials row whose parentId matches no about_us_item._id is
	 * left out of the view. Because about_us_item._id is a primary key, each contact row yields at
	 * most one view row. The contact's own _id is exposed as _id and the parent's as
	 * about_us_item__id. Every other column carries its table name as a prefix, so both tables'
	 * columns can sit in one result without name clashes.
	 */
	public static final String SQL_CREATE_ABOUT_US_CONTACTS_AND_SOCIALS_BY_GADGET_ID = "CREATE VIEW about_us_contacts_and_socials_by_gadget_id AS SELECT "
			+ " contacts_and_socials._id as _id, contacts_and_socials.val as "
			+ "contacts_and_socials_val, contacts_and_socials.type as contacts_and_socials_type"
			+ ", contacts_and_socials.title as contacts_and_socials_title, contacts_and_socials.parentId as "
			+ "contacts_and_socials_parentId, contacts_and_socials.item_type as contacts_and_socials_item_type"
			+ ", about_us_item.description as about_us_item_description, about_us_item.url as about_us_item_url"
			+ ", about_us_item._id as about_us_item__id, about_us_item.parent_id as "
			+ "about_us_item_parent_id, about_us_item.position as about_us_item_position"
			+ ", about_us_item.updated_at as about_us_item_updated_at"
			+ " FROM contacts_and_socials AS contacts_and_socials JOIN about_us_item AS about_us_item ON "
			+ "about_us_item._id = contacts_and_socials.parentId";

	/**
	 * About-us entries follow the same tail of _id, parent_id, position and updated_at columns
	 * used by most item tables here. _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so it
	 * aliases the SQLite rowid: an insert that omits it gets the next free rowid, and the id of a
	 * deleted top row can be handed out again.
	 */
	public static final String SQL_CREATE_ABOUT_US_ITEM = "create table about_us_item("
			+ " description TEXT,"
			+ " url TEXT,"
			+ " _id INTEGER PRIMARY KEY,"
			+ " parent_id INTEGER,"
			+ " position INTEGER,"
			+ " updated_at INTEGER)";

	/**
	 * AUTOINCREMENT makes SQLite keep the highest id ever issued in sqlite_sequence, so ids are
	 * never reused even after deletes. The camel-case parentId is the column the location view at
	 * the next constant matches against about_us_item._id.
	 */
	public static final String SQL_CREATE_ABOUT_US_LOCATIONS = "create table about_us_locations("
			+ " _id INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ " address INTEGER,"
			+ " website INTEGER,"
			+ " title INTEGER,"
			+ " latitude INTEGER,"
			+ " longitude INTEGER,"
			+ " parentId INTEGER)";

	/**
	 * Inner JOIN on about_us_item._id = about_us_locations.parentId, so locations without a
	 * matching about-us row do not appear. Each location yields at most one row, since the joined
	 * key is a primary key. The location's id becomes _id, the parent's id about_us_item__id, and
	 * every other column is prefixed with its table name.
	 */
	public static final String SQL_CREATE_ABOUT_US_LOCATION_BY_GADGET_ID = "CREATE VIEW about_us_location_by_gadget_id AS SELECT "
			+ " about_us_locations._id as _id, about_us_locations.address as "
			+ "about_us_locations_address, about_us_locations.website as about_us_locations_website"
			+ ", about_us_locations.title as about_us_locations_title, about_us_locations.latitude as "
			+ "about_us_locations_latitude, about_us_locations.longitude as about_us_locations_longitude"
			+ ", about_us_locations.parentId as about_us_locations_parentId, about_us_item.description as"
			+ " about_us_item_description, about_us_item.url as about_us_item_url, about_us_item._id as"
			+ " about_us_item__id, about_us_item.parent_id as about_us_item_parent_id, "
			+ "about_us_item.position as about_us_item_position, about_us_item.updated_at "
			+ "as about_us_item_updated_at"
			+ " FROM about_us_locations AS about_us_locations JOIN about_us_item AS about_us_item"
			+ " ON about_us_item._id = about_us_locations.parentId";

	/**
	 * A wide table of appearance and configuration columns, with _id as the rowid alias.
	 * Background, tablet background, logo and photo images each come as large/small/original plus
	 * six android_ size columns. banners has DEFAULT (0), so an insert that omits it stores 0
	 * rather than NULL.
	 */
	public static final String SQL_CREATE_APP_CONTENT = "create table app_content("
			+ " background_color TEXT,"
			+ " background_image_large TEXT,"
			+ " background_image_small TEXT,"
			+ " background_image_original TEXT,"
			+ " background_image_position TEXT,"
			+ " background_image_android_320 TEXT,"
			+ " background_image_android_480 TEXT,"
			+ " background_image_android_800 TEXT,"
			+ " background_image_android_1280 TEXT,"
			+ " background_image_android_1920 TEXT,"
			+ " background_image_android_2560 TEXT,"
			+ " corners_rounded INTEGER,"
			+ " date_format TEXT,"
			+ " _id INTEGER PRIMARY KEY,"
			+ " name TEXT,"
			+ " rounded_radius REAL,"
			+ " tablet_background_image_large TEXT,"
			+ " tablet_background_image_small TEXT,"
			+ " tablet_background_image_original TEXT,"
			+ " tablet_background_image_position TEXT,"
			+ " tablet_background_image_android_320 TEXT,"
			+ " tablet_background_image_android_480 TEXT,"
			+ " tablet_background_image_android_800 TEXT,"
			+ " tablet_background_image_android_1280 TEXT,"
			+ " tablet_background_image_android_1920 TEXT,"
			+ " tablet_background_image_android_2560 TEXT,"
			+ " updated_at INTEGER,"
			+ " user_id INTEGER,"
			+ " viewuid INTEGER,"
			+ " mobile_theme TEXT,"
			+ " timezone TEXT,"
			+ " banners INTEGER DEFAULT (0),"
			+ " logo_image_large TEXT,"
			+ " logo_image_small TEXT,"
			+ " logo_image_original TEXT,"
			+ " logo_image_android_320 TEXT,"
			+ " logo_image_android_480 TEXT,"
			+ " logo_image_android_800 TEXT,"
			+ " logo_image_android_1280 TEXT,"
			+ " logo_image_android_1920 TEXT,"
			+ " logo_image_android_2560 TEXT,"
			+ " photo_image_large TEXT,"
			+ " photo_image_small TEXT,"
			+ " photo_image_original TEXT,"
			+ " photo_image_android_320 TEXT,"
			+ " photo_image_android_480 TEXT,"
			+ " photo_image_android_800 TEXT,"
			+ " photo_image_android_1280 TEXT,"
			+ " photo_image_android_1920 TEXT,"
			+ " photo_image_android_2560 TEXT,"
			+ " vertical_align INTEGER,"
			+ " horizontal_align INTEGER)";

	/**
	 * _id here is plain INTEGER, not a primary key, so nothing stops duplicate or NULL ids. Code
	 * that reads this table has to choose which row to use when more than one is present.
	 */
	public static final String SQL_CREATE_APP_STATUS = "create table app_status("
			+ " _id INTEGER,"
			+ " viewuid TEXT,"
			+ " user_id INTEGER,"
			+ " privacy_policy_text TEXT,"
			+ " name TEXT,"
			+ " updated_at INTEGER,"
			+ " protection INTEGER,"
			+ " can_register INTEGER,"
			+ " is_cy_domain INTEGER,"
			+ " paypal_client_id TEXT)";

	/**
	 * Rows have no parent or gadget column, so every stored banner belongs to the table as a
	 * whole; _id is AUTOINCREMENT and never reused.
	 */
	public static final String SQL_CREATE_BANNER_IMAGES = "create table banner_images("
			+ " _id INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ " url TEXT,"
			+ " image_thumb TEXT,"
			+ " image_small TEXT,"
			+ " image_regular TEXT,"
			+ " mobile_image_thumb TEXT,"
			+ " mobile_image_small TEXT,"
			+ " mobile_image_regular TEXT)";

	/**
	 * Besides the small/large/original photo columns, each row carries six photo1_android_
	 * variants; the table ends with the shared _id, parent_id, position and updated_at columns.
	 */
	public static final String SQL_CREATE_BLOG_ITEM = "create table blog_item("
			+ " body TEXT,"
			+ " photo_small TEXT,"
			+ " photo_large TEXT,"
			+ " title TEXT,"
			+ " photo_original TEXT,"
			+ " created_at INTEGER,"
			+ " comments_allowed INTEGER,"
			+ " _id INTEGER PRIMARY KEY,"
			+ " parent_id INTEGER,"
			+ " position INTEGER,"
			+ " updated_at INTEGER,"
			+ " photo1_android_320 TEXT,"
			+ " photo1_android_480 TEXT,"
			+ " photo1_android_800 TEXT,"
			+ " photo1_android_1280 TEXT,"
			+ " photo1_android_1920 TEXT,"
			+ " photo1_android_2560 TEXT)";

	/**
	 * start_at, end_at and created_at are INTEGER columns, alongside client contact fields, and
	 * the row closes with the shared item tail.
	 */
	public static final String SQL_CREATE_BOOKING_ITEM = "create table booking_item("
			+ " client_born TEXT,"
			+ " client_email TEXT,"
			+ " client_name TEXT,"
			+ " client_phone TEXT,"
			+ " client_text TEXT,"
			+ " iphone_user_id INTEGER,"
			+ " is_urgent INTEGER,"
			+ " name TEXT,"
			+ " order_num TEXT,"
			+ " status TEXT,"
			+ " start_at INTEGER,"
			+ " end_at INTEGER,"
			+ " created_at INTEGER,"
			+ " _id INTEGER PRIMARY KEY,"
			+ " parent_id INTEGER,"
			+ " position INTEGER,"
			+ " updated_at INTEGER)";

	/**
	 * Rows attach to an about-us entry through parentId, which the contacts view at the top of the
	 * class joins on; type is INTEGER, while item_type is TEXT.
	 */
	public static final String SQL_CREATE_CONTACTS_AND_SOCIALS = "create table contacts_and_socials("
			+ " _id INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ " val TEXT,"
			+ " type INTEGER,"
			+ " title TEXT,"
			+ " parentId INTEGER,"
			+ " item_type TEXT)";

	/**
	 * _id is the rowid alias, and an insert that reuses an existing _id fails on the primary key
	 * constraint.
	 */
	public static final String SQL_CREATE_COUNTRIES_LIST = "create table countries_list("
			+ " _id INTEGER PRIMARY KEY,"
			+ " name TEXT,"
			+ " phone_code TEXT)";

	/**
	 * No key of any kind, so the same field_id may be stored more than once.
	 */
	public static final String SQL_CREATE_CUSTOM_END_USER_FIELDS = "create table custom_end_user_fields("
			+ " field_id INTEGER,"
			+ " title TEXT,"
			+ " value TEXT)";

	/**
	 * Employee rows keep the shared item tail plus photo, QR image and six photo1_android_
	 * columns; is_owner is stored as INTEGER.
	 */
	public static final String SQL_CREATE_EMPLOYEES_ITEM = "create table employees_item("
			+ " name TEXT,"
			+ " description TEXT,"
			+ " employee_position TEXT,"
			+ " is_owner INTEGER,"
			+ " photo_small TEXT,"
			+ " photo_large TEXT,"
			+ " photo_original TEXT,"
			+ " qr_code_small TEXT,"
			+ " qr_code_large TEXT,"
			+ " qr_code_original TEXT,"
			+ " _id INTEGER PRIMARY KEY,"
			+ " parent_id INTEGER,"
			+ " position INTEGER,"
			+ " updated_at INTEGER,"
			+ " photo1_android_320 TEXT,"
			+ " photo1_android_480 TEXT,"
			+ " photo1_android_800 TEXT,"
			+ " photo1_android_1280 TEXT,"
			+ " photo1_android_1920 TEXT,"
			+ " photo1_android_2560 TEXT)";

	/**
	 * is_new defaults to 1 and auto_approve to 0, so an insert that leaves them out still gets
	 * definite values.
	 */
	public static final String SQL_CREATE_EVENTS_GADGET_ITEM = "create table events_gadget_item("
			+ " attends_count INTEGER,"
			+ " participants_count INTEGER,"
			+ " photo_small TEXT,"
			+ " title TEXT,"
			+ " photo_original TEXT,"
			+ " photo_large TEXT,"
			+ " start_at INTEGER,"
			+ " description TEXT,"
			+ " address TEXT,"
			+ " is_new INTEGER DEFAULT (1),"
			+ " auto_approve INTEGER DEFAULT (0),"
			+ " _id INTEGER PRIMARY KEY,"
			+ " parent_id INTEGER,"
			+ " position INTEGER,"
			+ " updated_at INTEGER)";

	/**
	 * Holds the same six columns, in the same order, as gotoweb_item, links_item, news_gadget_item
	 * and podcasts_item.
	 */
	public static final String SQL_CREATE_FACEBOOK_ITEM = "create table facebook_item("
			+ " url TEXT,"
			+ " title TEXT,"
			+ " _id INTEGER PRIMARY KEY,"
			+ " parent_id INTEGER,"
			+ " position INTEGER,"
			+ " updated_at INTEGER)";

	/**
	 * No primary key: rows are grouped only by gadget_id, and identical rows can be stored more
	 * than once.
	 */
	public static final String SQL_CREATE_FLICKR_DATA_ITEMS = "create table flickr_data_items("
			+ " gadget_id INTEGER,"
			+ " nickname TEXT,"
			+ " title TEXT,"
			+ " url_image TEXT,"
			+ " url_small_image TEXT)";

	/**
	 * Adds data_type and photoset_id to the shared title, url and item tail.
	 */
	public static final String SQL_CREATE_FLICKR_ITEM = "create table flickr_item("
			+ " title TEXT,"
			+ " url TEXT,"
			+ " data_type TEXT,"
			+ " photoset_id INTEGER,"
			+ " _id INTEGER PRIMARY KEY,"
			+ " parent_id INTEGER,"
			+ " position INTEGER,"
			+ " updated_at INTEGER)";

	/**
	 * latitude and longitude are TEXT columns here, so values keep whatever text form they were
	 * inserted with.
	 */
	public static final String SQL_CREATE_FORECAST_ITEM = "create table forecast_item("
			+ " city TEXT,"
			+ " latitude TEXT,"
			+ " longitude TEXT,"
			+ " title TEXT,"
			+ " _id INTEGER PRIMARY KEY,"
			+ " parent_id INTEGER,"
			+ " position INTEGER,"
			+ " updated_at INTEGER)";

	/**
	 * No key at all; a field can carry several rule rows. parent_id and field_id are declared TEXT
	 * here, while form_editor_item declares parent_id as INTEGER.
	 */
	public static final String SQL_CREATE_FORM_EDITOR_CONDITIONAL_LOGIC = "create table form_editor_conditional_logic("
			+ " parent_id TEXT,"
			+ " field_id TEXT,"
			+ " action_type TEXT,"
			+ " logic_type TEXT,"
			+ " rules_field INTEGER,"
			+ " rules_operator TEXT,"
			+ " rules_input INTEGER)";

	/**
	 * Form fields with conditional flags (cond_is_all, cond_is_show, is_conditional) and mandatory
	 * and address flags, all INTEGER, plus the shared item tail.
	 */
	public static final String SQL_CREATE_FORM_EDITOR_ITEM = "create table form_editor_item("
			+ " cond_is_all INTEGER,"
			+ " cond_is_show INTEGER,"
			+ " is_conditional INTEGER,"
			+ " keep_after_submit TEXT,"
			+ " title TEXT,"
			+ " element_type TEXT,"
			+ " is_address INTEGER,"
			+ " is_mandatory INTEGER,"
			+ " title_help TEXT,"
			+ " field_id TEXT,"
			+ " field_name TEXT,"
			+ " _id INTEGER PRIMARY KEY,"
			+ " parent_id INTEGER,"
			+ " position INTEGER,"
			+ " updated_at INTEGER)";

	/**
	 * Rows are keyed by nothing but their contents (gadget_id, token, field_id), so repeated saves
	 * of the same field pile up unless the writer deletes the old rows first.
	 */
	public static final String SQL_CREATE_FORM_EDITOR_KEEP_AFTER_SUBMIT = "create table form_editor_keep_after_submit("
			+ " gadget_id INTEGER,"
			+ " token TEXT,"
			+ " field_id INTEGER,"
			+ " type TEXT,"
			+ " value TEXT)";

	/**
	 * Option rows point at their owner through parentId; _id is a rowid alias, so a duplicate _id
	 * insert fails.
	 */
	public static final String SQL_CREATE_FORM_EDITOR_SELECT_OPTIONS = "create table form_editor_select_options("
			+ " _id INTEGER PRIMARY KEY,"
			+ " title TEXT,"
			+ " parentId INTEGER)";

	/**
	 * _id is the value that sub_gadget.gadget_id refers to in the subgadget_with_gadget view. The
	 * column named key is INTEGER.
	 */
	public static final String SQL_CREATE_GADGET = "create table gadget("
			+ " _id INTEGER PRIMARY KEY,"
			+ " blocked INTEGER,"
			+ " icon_small TEXT,"
			+ " icon_large TEXT,"
			+ " icon_original TEXT,"
			+ " photo_small TEXT,"
			+ " photo_large TEXT,"
			+ " photo_original TEXT,"
			+ " is_sub INTEGER,"
			+ " key INTEGER,"
			+ " position INTEGER,"
			+ " title TEXT,"
			+ " info_title TEXT,"
			+ " info_description TEXT,"
			+ " info_is_default_email INTEGER,"
			+ " info_default_email TEXT,"
			+ " is_finished INTEGER,"
			+ " photo1_android_320 TEXT,"
			+ " photo1_android_480 TEXT,"
			+ " photo1_android_800 TEXT,"
			+ " photo1_android_1280 TEXT,"
			+ " photo1_android_1920 TEXT,"
			+ " photo1_android_2560 TEXT)";

	/**
	 * Carries movie_key, url_type, channel and url alongside the shared item tail.
	 */
	public static final String SQL_CREATE_GADGET_ITEM_YOU_TUBE = "create table gadget_item_you_tube("
			+ " movie_key TEXT,"
			+ " url_type TEXT,"
			+ " channel TEXT,"
			+ " url TEXT,"
			+ " title TEXT,"
			+ " _id INTEGER PRIMARY KEY,"
			+ " parent_id INTEGER,"
			+ " position INTEGER,"
			+ " updated_at INTEGER)";

	/**
	 * Adds a link column to the usual description, photo and item tail columns.
	 */
	public static final String SQL_CREATE_GOODS_ITEM = "create table goods_item("
			+ " description TEXT,"
			+ " photo_small TEXT,"
			+ " photo_large TEXT,"
			+ " title TEXT,"
			+ " photo_original TEXT,"
			+ " link TEXT,"
			+ " _id INTEGER PRIMARY KEY,"
			+ " parent_id INTEGER,"
			+ " position INTEGER,"
			+ " updated_at INTEGER)";

	/**
	 * Same six-column shape as facebook_item and links_item.
	 */
	public static final String SQL_CREATE_GOTOWEB_ITEM = "create table gotoweb_item("
			+ " url TEXT,"
			+ " title TEXT,"
			+ " _id INTEGER PRIMARY KEY,"
			+ " parent_id INTEGER,"
			+ " position INTEGER,"
			+ " updated_at INTEGER)";

	/**
	 * parent_id can point at another information_item row; the view below joins the table to
	 * itself on that column. latitude and longitude are INTEGER here.
	 */
	public static final String SQL_CREATE_INFORMATION_ITEM = "create table information_item("
			+ " description TEXT,"
			+ " type TEXT,"
			+ " title TEXT,"
			+ " photo_small TEXT,"
			+ " photo_large TEXT,"
			+ " photo_original TEXT,"
			+ " address TEXT,"
			+ " latitude INTEGER,"
			+ " longitude INTEGER,"
			+ " _id INTEGER PRIMARY KEY,"
			+ " parent_id INTEGER,"
			+ " position INTEGER,"
			+ " updated_at INTEGER)";

	/**
	 * Every information_item row appears, children included, with LEFT OUTER JOINs to tags on
	 * Tags.parent_id and to a second copy of information_item aliased children_count on parent_id.
	 * The joins multiply: item 5 with tags A and B and children 7, 8 and 9 gives 2 × 3 = 6 rows,
	 * all with _id 5. An item with no tags and no children gives one row whose Tags_ and
	 * children_count_ columns are NULL. Consumers must expect _id to repeat.
	 */
	public static final String SQL_CREATE_INFORMATION_WITH_TAGS_VIEW = "CREATE VIEW information_with_tags_view AS SELECT "
			+ " information_item.description as information_item_description, information_item.type"
			+ " as information_item_type, information_item.title as information_item_title"
			+ ", information_item.photo_small as information_item_photo_small, information_item.photo_large"
			+ " as information_item_photo_large, information_item.photo_original as informa"
			+ "tion_item_photo_original, information_item.address as information_item_address"
			+ ", information_item.latitude as information_item_latitude, information_item.longitude"
			+ " as information_item_longitude, information_item._id as _id, information_item.parent_id"
			+ " as information_item_parent_id, information_item.position as information_item_position"
			+ ", information_item.updated_at as information_item_updated_at, Tags._id as Tags__id"
			+ ", Tags.position as Tags_position, Tags.parent_id as Tags_parent_id"
			+ ", Tags.gadget_id as Tags_gadget_id, Tags.title as Tags_title"
			+ ", children_count.description as children_count_description, children_count.type as "
			+ "children_count_type, children_count.title as children_count_title, "
			+ "children_count.photo_small as children_count_photo_small, children_count.photo_large "
			+ "as children_count_photo_large, children_count.photo_original as children_count_photo_original, "
			+ "children_count.address as children_count_address, children_count.latitude as children_count_latitude"
			+ ", children_count.longitude as children_count_longitude, children_count._id "
			+ "as children_count__id, children_count.parent_id as children_count_parent_id"
			+ ", children_count.position as children_count_position, children_count.updated_at"
			+ " as children_count_updated_at FROM information_item AS information_item LEFT OUTER JOIN"
			+ " tags AS Tags ON Tags.parent_id = information_item._id LEFT OUTER JOIN information_item"
			+ " AS children_count ON children_count.parent_id = information_item._id";

	/**
	 * Each row stores a value in value_text, value_int or value_real, with type and key beside
	 * them, scoped by gadget_id and parent_id; _id is AUTOINCREMENT.
	 */
	public static final String SQL_CREATE_KEY_VALUE_SAVEABLE = "create table key_value_saveable("
			+ " _id INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ " gadget_id INTEGER,"
			+ " key TEXT,"
			+ " value_text TEXT,"
			+ " value_int INTEGER,"
			+ " value_real REAL,"
			+ " parent_id INTEGER,"
			+ " type INTEGER)";

	/**
	 * Same six columns as facebook_item and gotoweb_item.
	 */
	public static final String SQL_CREATE_LINKS_ITEM = "create table links_item("
			+ " url TEXT,"
			+ " title TEXT,"
			+ " _id INTEGER PRIMARY KEY,"
			+ " parent_id INTEGER,"
			+ " position INTEGER,"
			+ " updated_at INTEGER)";

	/**
	 * _id is the rowid alias, so inserting a second user with the same _id fails unless the insert
	 * replaces the existing row. birth and female are INTEGER columns.
	 */
	public static final String SQL_CREATE_LOGIN_USER = "create table login_user("
			+ " token TEXT,"
			+ " session_token TEXT,"
			+ " _id INTEGER PRIMARY KEY,"
			+ " login TEXT,"
			+ " email TEXT,"
			+ " name TEXT,"
			+ " last_name TEXT,"
			+ " avatar_original TEXT,"
			+ " avatar_medium TEXT,"
			+ " address TEXT,"
			+ " zip TEXT,"
			+ " city TEXT,"
			+ " phone TEXT,"
			+ " birth INTEGER,"
			+ " female INTEGER,"
			+ " contact_email TEXT,"
			+ " country_id TEXT,"
			+ " country TEXT)";

	/**
	 * Same six columns as links_item; the fetched entries themselves live in news_items.
	 */
	public static final String SQL_CREATE_NEWS_GADGET_ITEM = "create table news_gadget_item("
			+ " url TEXT,"
			+ " title TEXT,"
			+ " _id INTEGER PRIMARY KEY,"
			+ " parent_id INTEGER,"
			+ " position INTEGER,"
			+ " updated_at INTEGER)";

	/**
	 * _id is a primary key and gadget_id is a plain column, so two gadgets cannot store entries
	 * with the same _id.
	 */
	public static final String SQL_CREATE_NEWS_ITEMS = "create table news_items("
			+ " _id INTEGER PRIMARY KEY,"
			+ " gadget_id INTEGER,"
			+ " title TEXT,"
			+ " link TEXT,"
			+ " url_image TEXT,"
			+ " description TEXT,"
			+ " pub_date TEXT,"
			+ " author TEXT,"
			+ " content TEXT)";

	/**
	 * Description, title and small/large/original photo columns plus the shared item tail.
	 */
	public static final String SQL_CREATE_PHOTO_ITEM = "create table photo_item("
			+ " description TEXT,"
			+ " photo_small TEXT,"
			+ " photo_large TEXT,"
			+ " title TEXT,"
			+ " photo_original TEXT,"
			+ " _id INTEGER PRIMARY KEY,"
			+ " parent_id INTEGER,"
			+ " position INTEGER,"
			+ " updated_at INTEGER)";

	/**
	 * Same six columns as links_item.
	 */
	public static final String SQL_CREATE_PODCASTS_ITEM = "create table podcasts_item("
			+ " url TEXT,"
			+ " title TEXT,"
			+ " _id INTEGER PRIMARY KEY,"
			+ " parent_id INTEGER,"
			+ " position INTEGER,"
			+ " updated_at INTEGER)";

	/**
	 * Feature flags (call, youtube, qr, contact, sms, facebook) are INTEGER columns; longitude,
	 * latitude and radius are REAL. Two photos each have large/small/original and six android_
	 * size columns.
	 */
	public static final String SQL_CREATE_POI_ITEM = "create table poi_item("
			+ " push_page TEXT,"
			+ " call_is_active INTEGER,"
			+ " youtube_is_active INTEGER,"
			+ " qr_is_active INTEGER,"
			+ " contact_is_active INTEGER,"
			+ " sms_is_active INTEGER,"
			+ " facebook_is_active INTEGER,"
			+ " youtube_url TEXT,"
			+ " facebook_url TEXT,"
			+ " call_phone TEXT,"
			+ " sms_phone TEXT,"
			+ " country TEXT,"
			+ " city TEXT,"
			+ " email TEXT,"
			+ " address TEXT,"
			+ " description TEXT,"
			+ " name TEXT,"
			+ " notification TEXT,"
			+ " longitude REAL,"
			+ " latitude REAL,"
			+ " radius REAL,"
			+ " _id INTEGER PRIMARY KEY,"
			+ " parent_id INTEGER,"
			+ " position INTEGER,"
			+ " updated_at INTEGER,"
			+ " photo1_android_320 TEXT,"
			+ " photo1_android_480 TEXT,"
			+ " photo1_android_800 TEXT,"
			+ " photo1_android_1280 TEXT,"
			+ " photo1_android_1920 TEXT,"
			+ " photo1_android_2560 TEXT,"
			+ " photo2_android_320 TEXT,"
			+ " photo2_android_480 TEXT,"
			+ " photo2_android_800 TEXT,"
			+ " photo2_android_1280 TEXT,"
			+ " photo2_android_1920 TEXT,"
			+ " photo2_android_2560 TEXT,"
			+ " photo1_large TEXT,"
			+ " photo1_small TEXT,"
			+ " photo1_original TEXT,"
			+ " photo2_large TEXT,"
			+ " photo2_small TEXT,"
			+ " photo2_original TEXT)";

	/**
	 * One row carries columns for several payload kinds (link, email, text, phone, sms) next to a
	 * type column and the image columns.
	 */
	public static final String SQL_CREATE_QR_CODE_ITEM = "create table qr_code_item("
			+ " url TEXT,"
			+ " type TEXT,"
			+ " description TEXT,"
			+ " image_large TEXT,"
			+ " image_small TEXT,"
			+ " image_original TEXT,"
			+ " link TEXT,"
			+ " email TEXT,"
			+ " title TEXT,"
			+ " text TEXT,"
			+ " phone TEXT,"
			+ " sms_text TEXT,"
			+ " sms_phone TEXT,"
			+ " _id INTEGER PRIMARY KEY,"
			+ " parent_id INTEGER,"
			+ " position INTEGER,"
			+ " updated_at INTEGER)";

	/**
	 * Adds url_ogg beside url; otherwise matches the link-style item tables.
	 */
	public static final String SQL_CREATE_RADIO_ITEM = "create table radio_item("
			+ " url TEXT,"
			+ " url_ogg TEXT,"
			+ " title TEXT,"
			+ " _id INTEGER PRIMARY KEY,"
			+ " parent_id INTEGER,"
			+ " position INTEGER,"
			+ " updated_at INTEGER)";

	/**
	 * gadget_id is declared TEXT here, unlike the INTEGER gadget_id in other tables. The
	 * stamp_history_ columns hold amounts and start/finish times as INTEGER alongside the row's
	 * own created_at and updated_at.
	 */
	public static final String SQL_CREATE_STAMP_HISTORY_ITEMS = "create table stamp_history_items("
			+ " _id INTEGER PRIMARY KEY,"
			+ " token TEXT,"
			+ " session_id TEXT,"
			+ " gadget_id TEXT,"
			+ " is_cleared INTEGER,"
			+ " latitude TEXT,"
			+ " longitude TEXT,"
			+ " updated_at INTEGER,"
			+ " created_at INTEGER,"
			+ " stamp_history_id INTEGER,"
			+ " stamp_history_collected_amount INTEGER,"
			+ " stamp_history_limit_amount INTEGER,"
			+ " stamp_history_start_time INTEGER,"
			+ " stamp_history_finish_time INTEGER,"
			+ " stamp_history_updated_at INTEGER,"
			+ " stamp_history_created_at INTEGER)";

	/**
	 * Same photo column layout as poi_item, plus quantity, code, radius and interval_minutes.
	 */
	public static final String SQL_CREATE_STAMP_ITEM = "create table stamp_item("
			+ " title TEXT,"
			+ " quantity INTEGER,"
			+ " description TEXT,"
			+ " code TEXT,"
			+ " radius INTEGER,"
			+ " latitude TEXT,"
			+ " longitude TEXT,"
			+ " address TEXT,"
			+ " issued_message TEXT,"
			+ " interval_minutes INTEGER,"
			+ " _id INTEGER PRIMARY KEY,"
			+ " parent_id INTEGER,"
			+ " position INTEGER,"
			+ " updated_at INTEGER,"
			+ " photo1_large TEXT,"
			+ " photo1_small TEXT,"
			+ " photo1_original TEXT,"
			+ " photo2_large TEXT,"
			+ " photo2_small TEXT,"
			+ " photo2_original TEXT,"
			+ " photo1_android_320 TEXT,"
			+ " photo1_android_480 TEXT,"
			+ " photo1_android_800 TEXT,"
			+ " photo1_android_1280 TEXT,"
			+ " photo1_android_1920 TEXT,"
			+ " photo1_android_2560 TEXT,"
			+ " photo2_android_320 TEXT,"
			+ " photo2_android_480 TEXT,"
			+ " photo2_android_800 TEXT,"
			+ " photo2_android_1280 TEXT,"
			+ " photo2_android_1920 TEXT,"
			+ " photo2_android_2560 TEXT)";

	/**
	 * Inner JOIN on Gadget._id = sub_gadget.gadget_id, so a sub_gadget row whose gadget_id has no
	 * gadget row is dropped. Each sub_gadget row yields at most one row, since gadget._id is the
	 * primary key. sub_gadget._id becomes _id, and gadget columns get the Gadget_ prefix.
	 */
	public static final String SQL_CREATE_SUBGADGET_WITH_GADGET = "CREATE VIEW subgadget_with_gadget AS SELECT "
			+ " sub_gadget._id as _id, sub_gadget.gadget_id as sub_gadget_gadget_id"
			+ ", sub_gadget.parent_gadget_id as sub_gadget_parent_gadget_id, "
			+ "sub_gadget.parent_id as sub_gadget_parent_id, Gadget._id as Gadget__id, "
			+ "Gadget.blocked as Gadget_blocked, Gadget.icon_small as Gadget_icon_small, "
			+ "Gadget.icon_large as Gadget_icon_large, Gadget.icon_original as Gadget_icon_original"
			+ ", Gadget.photo_small as Gadget_photo_small, Gadget.photo_large as Gadget_photo_large"
			+ ", Gadget.photo_original as Gadget_photo_original, Gadget.is_sub as Gadget_is_sub"
			+ ", Gadget.key as Gadget_key, Gadget.position as Gadget_position"
			+ ", Gadget.title as Gadget_title, Gadget.info_title as Gadget_info_title"
			+ ", Gadget.info_description as Gadget_info_description, Gadget.info_is_default_email as "
			+ "Gadget_info_is_default_email, Gadget.info_default_email as Gadget_info_default_email"
			+ ", Gadget.is_finished as Gadget_is_finished, Gadget.photo1_android_320 as "
			+ "Gadget_photo1_android_320, Gadget.photo1_android_480 as Gadget_photo1_android_480"
			+ ", Gadget.photo1_android_800 as Gadget_photo1_android_800, Gadget.photo1_android_1280"
			+ " as Gadget_photo1_android_1280, Gadget.photo1_android_1920 as Gadget_photo1_android_1920, "
			+ "Gadget.photo1_android_2560 as Gadget_photo1_android_2560"
			+ " FROM sub_gadget AS sub_gadget JOIN gadget AS Gadget ON Gadget._id = sub_gadget.gadget_id";

	/**
	 * Links a gadget_id to a parent_gadget_id and parent_id; AUTOINCREMENT keeps link ids unique
	 * even after deletes.
	 */
	public static final String SQL_CREATE_SUB_GADGET = "create table sub_gadget("
			+ " _id INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ " gadget_id INTEGER,"
			+ " parent_gadget_id INTEGER,"
			+ " parent_id INTEGER)";

	/**
	 * parent_id is what the information view joins on, and gadget_id scopes a tag; AUTOINCREMENT
	 * ids are never reused.
	 */
	public static final String SQL_CREATE_TAGS = "create table tags("
			+ " _id INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ " position INTEGER,"
			+ " parent_id INTEGER,"
			+ " gadget_id INTEGER,"
			+ " title TEXT)";

	/**
	 * parent_id can point at another take_away_item row; the price view joins the table to itself
	 * in both directions on it. price is REAL.
	 */
	public static final String SQL_CREATE_TAKE_AWAY_ITEM = "create table take_away_item("
			+ " description TEXT,"
			+ " type TEXT,"
			+ " title TEXT,"
			+ " photo_small TEXT,"
			+ " photo_large TEXT,"
			+ " photo_original TEXT,"
			+ " photo_android_320 TEXT,"
			+ " photo_android_480 TEXT,"
			+ " photo_android_800 TEXT,"
			+ " photo_android_1280 TEXT,"
			+ " photo_android_1920 TEXT,"
			+ " photo_android_2560 TEXT,"
			+ " vendor TEXT,"
			+ " price REAL,"
			+ " status_id INTEGER,"
			+ " status_name TEXT,"
			+ " _id INTEGER PRIMARY KEY,"
			+ " parent_id INTEGER,"
			+ " position INTEGER,"
			+ " updated_at INTEGER)";

	/**
	 * Cart lines reference product_id and sub_product_id by value only; no REFERENCES clause ties
	 * them to other tables.
	 */
	public static final String SQL_CREATE_TAKE_AWAY_ITEM_CART = "create table take_away_item_cart("
			+ " _id INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ " product_id INTEGER,"
			+ " sub_product_id INTEGER,"
			+ " name TEXT,"
			+ " proof_of_payment TEXT)";

	/**
	 * remote_id is kept apart from the local AUTOINCREMENT _id, so the same remote_id can appear
	 * in several rows.
	 */
	public static final String SQL_CREATE_TAKE_AWAY_ITEM_PRICE = "create table take_away_item_price("
			+ " _id INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ " remote_id INTEGER,"
			+ " parent_id INTEGER,"
			+ " name TEXT,"
			+ " price REAL)";

	/**
	 * is_limited is INTEGER; parent_id is the column the subproduct view matches against price
	 * rows.
	 */
	public static final String SQL_CREATE_TAKE_AWAY_ITEM_SUBPRODUCT = "create table take_away_item_subproduct("
			+ " _id INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ " parent_id INTEGER,"
			+ " name TEXT,"
			+ " is_limited INTEGER)";

	/**
	 * Every take_away_item appears, LEFT OUTER JOINed to its price rows, its parent's title and
	 * its child items. Item 10 with prices p1 and p2, parent 3 and children 11, 12 and 13 gives 2
	 * × 1 × 3 = 6 rows, all with _id 10 and take_away_item_parent_title taken from item 3. An item
	 * with no prices, no children and no matching parent gives one row whose joined columns are
	 * NULL.
	 */
	public static final String SQL_CREATE_TAKE_AWAY_PRICE_VIEW = "CREATE VIEW take_away_price_view AS SELECT "
			+ " take_away_item.description as take_away_item_description, take_away_item.type"
			+ " as take_away_item_type, take_away_item.title as take_away_item_title, take_away_item.photo_small"
			+ " as take_away_item_photo_small, take_away_item.photo_large as take_away_item_photo_large"
			+ ", take_away_item.photo_original as take_away_item_photo_original"
			+ ", take_away_item.photo_android_320 as take_away_item_photo_android_320"
			+ ", take_away_item.photo_android_480 as take_away_item_photo_android_480"
			+ ", take_away_item.photo_android_800 as take_away_item_photo_android_800"
			+ ", take_away_item.photo_android_1280 as take_away_item_photo_android_1280"
			+ ", take_away_item.photo_android_1920 as take_away_item_photo_android_1920"
			+ ", take_away_item.photo_android_2560 as take_away_item_photo_android_2560, "
			+ "take_away_item.vendor as take_away_item_vendor, take_away_item.price as take_away_item_price"
			+ ", take_away_item.status_id as take_away_item_status_id, "
			+ "take_away_item.status_name as take_away_item_status_name, take_away_item._id as _id, "
			+ "take_away_item.parent_id as take_away_item_parent_id, take_away_item.position as take_away_item_position"
			+ ", take_away_item.updated_at as take_away_item_updated_at, take_away_item_price._id as "
			+ "take_away_item_price__id, take_away_item_price.remote_id as take_away_item_price_remote_id"
			+ ", take_away_item_price.parent_id as take_away_item_price_parent_id, "
			+ "take_away_item_price.name as take_away_item_price_name, take_away_item_price.price "
			+ "as take_away_item_price_price, take_away_item_parent.title as take_away_item_parent_title"
			+ ", take_away_item_children.description as take_away_item_children_description, "
			+ "take_away_item_children.type as take_away_item_children_type, take_away_item_children.title "
			+ "as take_away_item_children_title, take_away_item_children.photo_small as "
			+ "take_away_item_children_photo_small, take_away_item_children.photo_large as "
			+ "take_away_item_children_photo_large, take_away_item_children.photo_original as "
			+ "take_away_item_children_photo_original, take_away_item_children.photo_android_320"
			+ " as take_away_item_children_photo_android_320, take_away_item_children.photo_android_480"
			+ " as take_away_item_children_photo_android_480, take_away_item_children.photo_android_800"
			+ " as take_away_item_children_photo_android_800, take_away_item_children.photo_android_1280"
			+ " as take_away_item_children_photo_android_1280, take_away_item_children.photo_android_1920"
			+ " as take_away_item_children_photo_android_1920, take_away_item_children.photo_android_2560"
			+ " as take_away_item_children_photo_android_2560, take_away_item_children.vendor as "
			+ "take_away_item_children_vendor, take_away_item_children.price as take_away_item_children_price"
			+ ", take_away_item_children.status_id as take_away_item_children_status_id"
			+ ", take_away_item_children.status_name as take_away_item_children_status_name"
			+ ", take_away_item_children._id as take_away_item_children__id, take_away_item_children.parent_id"
			+ " as take_away_item_children_parent_id, take_away_item_children.position as "
			+ "take_away_item_children_position, take_away_item_children.updated_at as take_away_item_children_updated_at"
			+ " FROM take_away_item AS take_away_item LEFT OUTER JOIN take_away_item_price AS "
			+ "take_away_item_price ON take_away_item_price.parent_id = take_away_item._id "
			+ "LEFT OUTER JOIN take_away_item AS take_away_item_parent ON take_away_item_parent._id = take_away_item.parent_id"
			+ " LEFT OUTER JOIN take_away_item AS take_away_item_children ON "
			+ "take_away_item_children.parent_id = take_away_item._id";

	/**
	 * Driven by take_away_item_price, so every price row appears exactly once.
	 * take_away_item_subproduct._id is the primary key, so at most one subproduct matches
	 * price.parent_id. A price with no match gets NULL subproduct columns. The price's own _id is
	 * exposed as _id.
	 */
	public static final String SQL_CREATE_TAKE_AWAY_SUBPRODUCT_VIEW = "CREATE VIEW take_away_subproduct_view AS SELECT "
			+ " take_away_item_price._id as _id, take_away_item_price.remote_id as "
			+ "take_away_item_price_remote_id, take_away_item_price.parent_id as "
			+ "take_away_item_price_parent_id, take_away_item_price.name as take_away_item_price_name, "
			+ "take_away_item_price.price as take_away_item_price_price"
			+ ", take_away_item_subproduct._id as take_away_item_subproduct__id"
			+ ", take_away_item_subproduct.parent_id as take_away_item_subproduct_parent_id"
			+ ", take_away_item_subproduct.name as take_away_item_subproduct_name"
			+ ", take_away_item_subproduct.is_limited as take_away_item_subproduct_is_limited"
			+ " FROM take_away_item_price AS take_away_item_price LEFT OUTER JOIN take_away_item_subproduct"
			+ " AS take_away_item_subproduct ON take_away_item_subproduct._id = take_away_item_price.parent_id";

	/**
	 * Only title and the shared item tail; related user rows live in twitter_users.
	 */
	public static final String SQL_CREATE_TWITTER_ITEM = "create table twitter_item("
			+ " title TEXT,"
			+ " _id INTEGER PRIMARY KEY,"
			+ " parent_id INTEGER,"
			+ " position INTEGER,"
			+ " updated_at INTEGER)";

	/**
	 * No _id or other key, so the same user can be stored twice under one parent_id; position
	 * orders rows within a parent.
	 */
	public static final String SQL_CREATE_TWITTER_USERS = "create table twitter_users("
			+ " name TEXT,"
			+ " screen_name TEXT,"
			+ " profile_image_url TEXT,"
			+ " parent_id INTEGER,"
			+ " position INTEGER)";

	/**
	 * A TEXT primary key does not alias the rowid, so _id here is a separate unique column next to
	 * channel_id and uploads_id.
	 */
	public static final String SQL_CREATE_YOUTUBE_CHANNEL = "create table youtube_channel("
			+ " _id TEXT PRIMARY KEY,"
			+ " channel_id TEXT,"
			+ " uploads_id TEXT)";

	/**
	 * Every column except _id is NOT NULL, so an insert missing channel_name, video_key,
	 * video_title or uploaded fails with a constraint error.
	 */
	public static final String SQL_CREATE_YOUTUBE_CHANNEL_VIDEO = "create table youtube_channel_video("
			+ " _id INTEGER PRIMARY KEY,"
			+ " channel_name TEXT NOT NULL,"
			+ " video_key TEXT NOT NULL,"
			+ " video_title TEXT NOT NULL,"
			+ " uploaded INTEGER NOT NULL)";

	/**
	 * Non-unique composite index: duplicates of a channel_name and video_key pair are still
	 * allowed. It serves lookups on channel_name alone or on both columns, but not on video_key
	 * alone, since that is not the leading column.
	 */
	public static final String SQL_CREATE_YOUTUBE_CHANNEL_VIDEO_CHANNEL_VIDEO = "create index idx_youtube_channel_video_channel_video on youtube_channel_video( channel_name, video_key)";

	/**
	 * Runs each CREATE statement once against the given handle; the statements have no IF NOT
	 * EXISTS, so calling this on a database that already has the first table throws at that
	 * statement. Creation goes tables first, then the index, then the views, so each index and
	 * view finds the tables it reads already present.
	 */
	public static void onCreate(SQLiteDatabase db) {

		// region create tables

		db.execSQL(AppSchema.SQL_CREATE_CONTACTS_AND_SOCIALS);
		// The tables declare no REFERENCES clauses, so their relative order among themselves is
		// free; only the index and the views depend on tables being created first.
		db.execSQL(AppSchema.SQL_CREATE_TAGS);
		db.execSQL(AppSchema.SQL_CREATE_ABOUT_US_ITEM);
		db.execSQL(AppSchema.SQL_CREATE_ABOUT_US_LOCATIONS);
		db.execSQL(AppSchema.SQL_CREATE_QR_CODE_ITEM);
		db.execSQL(AppSchema.SQL_CREATE_GADGET_ITEM_YOU_TUBE);
		db.execSQL(AppSchema.SQL_CREATE_YOUTUBE_CHANNEL);
		// Must run before the index statement further down, because that CREATE INDEX names this
		// table.
		db.execSQL(AppSchema.SQL_CREATE_YOUTUBE_CHANNEL_VIDEO);

		db.execSQL(AppSchema.SQL_CREATE_NEWS_GADGET_ITEM);
		db.execSQL(AppSchema.SQL_CREATE_RADIO_ITEM);
		db.execSQL(AppSchema.SQL_CREATE_GOTOWEB_ITEM);
		db.execSQL(AppSchema.SQL_CREATE_EMPLOYEES_ITEM);
		db.execSQL(AppSchema.SQL_CREATE_GOODS_ITEM);
		db.execSQL(AppSchema.SQL_CREATE_BLOG_ITEM);
		db.execSQL(AppSchema.SQL_CREATE_TWITTER_ITEM);
		db.execSQL(AppSchema.SQL_CREATE_INFORMATION_ITEM);
		db.execSQL(AppSchema.SQL_CREATE_PHOTO_ITEM);
		db.execSQL(AppSchema.SQL_CREATE_FLICKR_ITEM);
		db.execSQL(AppSchema.SQL_CREATE_FACEBOOK_ITEM);

		// sub_gadget and gadget both feed the subgadget_with_gadget view, which is created only
		// after both exist.
		db.execSQL(AppSchema.SQL_CREATE_SUB_GADGET);
		db.execSQL(AppSchema.SQL_CREATE_GADGET);
		db.execSQL(AppSchema.SQL_CREATE_KEY_VALUE_SAVEABLE);
		db.execSQL(AppSchema.SQL_CREATE_FORM_EDITOR_ITEM);
		db.execSQL(AppSchema.SQL_CREATE_FORM_EDITOR_SELECT_OPTIONS);
		db.execSQL(AppSchema.SQL_CREATE_EVENTS_GADGET_ITEM);
		db.execSQL(AppSchema.SQL_CREATE_LINKS_ITEM);
		db.execSQL(AppSchema.SQL_CREATE_PODCASTS_ITEM);
		db.execSQL(AppSchema.SQL_CREATE_BOOKING_ITEM);
		// take_away_item and its price and subproduct tables are all created here, ahead of the
		// two take-away views that read them.
		db.execSQL(AppSchema.SQL_CREATE_TAKE_AWAY_ITEM);
		db.execSQL(AppSchema.SQL_CREATE_TAKE_AWAY_ITEM_PRICE);
		db.execSQL(AppSchema.SQL_CREATE_TAKE_AWAY_ITEM_SUBPRODUCT);
		db.execSQL(AppSchema.SQL_CREATE_TAKE_AWAY_ITEM_CART);
		db.execSQL(AppSchema.SQL_CREATE_COUNTRIES_LIST);
		db.execSQL(AppSchema.SQL_CREATE_LOGIN_USER);
		db.execSQL(AppSchema.SQL_CREATE_FORECAST_ITEM);
		db.execSQL(AppSchema.SQL_CREATE_STAMP_ITEM);
		db.execSQL(AppSchema.SQL_CREATE_POI_ITEM);
		db.execSQL(AppSchema.SQL_CREATE_APP_CONTENT);
		db.execSQL(AppSchema.SQL_CREATE_APP_STATUS);
		db.execSQL(AppSchema.SQL_CREATE_BANNER_IMAGES);
		db.execSQL(AppSchema.SQL_CREATE_FORM_EDITOR_CONDITIONAL_LOGIC);
		db.execSQL(AppSchema.SQL_CREATE_CUSTOM_END_USER_FIELDS);
		db.execSQL(AppSchema.SQL_CREATE_FLICKR_DATA_ITEMS);
		db.execSQL(AppSchema.SQL_CREATE_FORM_EDITOR_KEEP_AFTER_SUBMIT);
		db.execSQL(AppSchema.SQL_CREATE_NEWS_ITEMS);

		db.execSQL(AppSchema.SQL_CREATE_STAMP_HISTORY_ITEMS);

		db.execSQL(AppSchema.SQL_CREATE_TWITTER_USERS);
		// endregion

		// region create indexes
		db.execSQL(AppSchema.SQL_CREATE_YOUTUBE_CHANNEL_VIDEO_CHANNEL_VIDEO);
		// endregion

		// region create views

		db.execSQL(AppSchema.SQL_CREATE_TAKE_AWAY_PRICE_VIEW);
		// Reads take_away_item_price and take_away_item_subproduct, both created in the table pass
		// above.
		db.execSQL(AppSchema.SQL_CREATE_TAKE_AWAY_SUBPRODUCT_VIEW);
		// The two about-us views join about_us_locations and contacts_and_socials to
		// about_us_item, all three already created.
		db.execSQL(AppSchema.SQL_CREATE_ABOUT_US_LOCATION_BY_GADGET_ID);
		db.execSQL(AppSchema.SQL_CREATE_ABOUT_US_CONTACTS_AND_SOCIALS_BY_GADGET_ID);
		// Needs both information_item and tags; the view keeps working with either joined side
		// empty, because both joins are LEFT OUTER.
		db.execSQL(AppSchema.SQL_CREATE_INFORMATION_WITH_TAGS_VIEW);
		// Last view created; it joins sub_gadget to gadget.
		db.execSQL(AppSchema.SQL_CREATE_SUBGADGET_WITH_GADGET);

		// endregion

	}

	/**
	 * Drops the same 47 tables and 6 views that onCreate makes, each with IF EXISTS, so it also
	 * succeeds on a database where some or all of them are missing. The index needs no drop of its
	 * own because SQLite removes indexes together with their table.
	 */
	public static void onDrop(SQLiteDatabase db) {
		// region drop tables

		db.execSQL("drop table if exists " + "contacts_and_socials");
		// Table drops run in the same order as the create calls, which keeps the two lists easy to
		// compare when a table is added or removed.
		db.execSQL("drop table if exists " + "tags");
		db.execSQL("drop table if exists " + "about_us_item");
		db.execSQL("drop table if exists " + "about_us_locations");
		db.execSQL("drop table if exists " + "qr_code_item");
		db.execSQL("drop table if exists " + "gadget_item_you_tube");
		db.execSQL("drop table if exists " + "youtube_channel");
		// Dropping this table also removes idx_youtube_channel_video_channel_video.
		db.execSQL("drop table if exists " + "youtube_channel_video");

		db.execSQL("drop table if exists " + "news_gadget_item");
		db.execSQL("drop table if exists " + "radio_item");
		db.execSQL("drop table if exists " + "gotoweb_item");
		db.execSQL("drop table if exists " + "employees_item");
		db.execSQL("drop table if exists " + "goods_item");
		db.execSQL("drop table if exists " + "blog_item");
		db.execSQL("drop table if exists " + "twitter_item");
		db.execSQL("drop table if exists " + "information_item");
		db.execSQL("drop table if exists " + "photo_item");
		db.execSQL("drop table if exists " + "flickr_item");
		db.execSQL("drop table if exists " + "facebook_item");

		db.execSQL("drop table if exists " + "sub_gadget");
		db.execSQL("drop table if exists " + "gadget");
		db.execSQL("drop table if exists " + "key_value_saveable");
		db.execSQL("drop table if exists " + "form_editor_item");
		db.execSQL("drop table if exists " + "form_editor_select_options");
		db.execSQL("drop table if exists " + "events_gadget_item");
		db.execSQL("drop table if exists " + "links_item");
		db.execSQL("drop table if exists " + "podcasts_item");
		db.execSQL("drop table if exists " + "booking_item");
		db.execSQL("drop table if exists " + "take_away_item");
		db.execSQL("drop table if exists " + "take_away_item_price");
		db.execSQL("drop table if exists " + "take_away_item_subproduct");
		db.execSQL("drop table if exists " + "take_away_item_cart");
		db.execSQL("drop table if exists " + "countries_list");
		db.execSQL("drop table if exists " + "login_user");
		db.execSQL("drop table if exists " + "forecast_item");
		db.execSQL("drop table if exists " + "stamp_item");
		db.execSQL("drop table if exists " + "poi_item");
		db.execSQL("drop table if exists " + "app_content");
		db.execSQL("drop table if exists " + "app_status");
		db.execSQL("drop table if exists " + "banner_images");
		db.execSQL("drop table if exists " + "form_editor_conditional_logic");
		db.execSQL("drop table if exists " + "custom_end_user_fields");
		db.execSQL("drop table if exists " + "flickr_data_items");
		db.execSQL("drop table if exists " + "form_editor_keep_after_submit");
		db.execSQL("drop table if exists " + "news_items");

		// stamp_history_items and twitter_users sit apart from the main block here, exactly as in
		// onCreate.
		db.execSQL("drop table if exists " + "stamp_history_items");

		db.execSQL("drop table if exists " + "twitter_users");
		// endregion

		// region drop views

		db.execSQL("drop view if exists " + "take_away_price_view");
		// Views are dropped after the tables they read; DROP VIEW IF EXISTS removes each view by
		// name whether or not its source tables are still present.
		db.execSQL("drop view if exists " + "take_away_subproduct_view");
		db.execSQL("drop view if exists " + "about_us_location_by_gadget_id");
		db.execSQL("drop view if exists "
				+ "about_us_contacts_and_socials_by_gadget_id");
		db.execSQL("drop view if exists " + "information_with_tags_view");
		// After this line none of the objects onCreate defines remain, so onCreate can run next
		// without hitting an already-exists error.
		db.execSQL("drop view if exists " + "subgadget_with_gadget");

		// endregion

	}

}
