/*
 * Holds string constants that name columns, grouped two levels deep: each outer interface gathers
 * one combined set of columns, and each inner interface gathers the names that share one prefix,
 * usually a table-like word followed by the column's own name. Every field of an interface is
 * implicitly public static final, so these are compile-time constants usable in switch cases and
 * annotations. Several inner interfaces share a simple name across outer ones (TakeAwayItemPrice,
 * AboutUsItem), so code must qualify them by the outer interface. An id such as children_count__id
 * is the prefix, an underscore and the standard _id joined, which keeps it apart from the bare _id
 * that BaseColumns._ID names.
 */
package com.lannoren.appmakerstorenative.data;

import android.provider.BaseColumns;

public interface AppSchema2 {

    interface InformationWithTags2 {

        /**
         * Every name here carries the children_count_ prefix, so these columns can sit beside
         * InformationItem's columns of the same meaning (title, position, photos, location)
         * without clashing.
         */
        interface ChildrenCount {

            String DESCRIPTION = "children_count_description";
            String TITLE = "children_count_title";
            String TYPE = "children_count_type";
            String PHOTO_ORIGINAL = "children_count_photo_original";
            String PHOTO_LARGE = "children_count_photo_large";
            String LATITUDE = "children_count_latitude";
            String LONGITUDE = "children_count_longitude";
            String ADDRESS = "children_count_address";
            String UPDATED_AT = "children_count_updated_at";
            String PARENT_ID = "children_count_parent_id";
            String POSITION = "children_count_position";
            String PHOTO_SMALL = "children_count_photo_small";

            /**
             * Double underscore: the prefix children_count_ joined to _id; this differs from
             * InformationItem.ID, which is the bare _id.
             */
            String ID = "children_count__id";
        }

        /**
         * The prefix is capitalised Tags_, unlike the lowercase prefixes of the other two groups
         * in this outer interface, and the strings must be used exactly as written.
         */
        interface Tags {

            /**
             * TAG maps to the Tags_title column, not to a Tags_tag column.
             */
            String TAG = "Tags_title";
            String GADGET_ID = "Tags_gadget_id";
            String PARENT_ID = "Tags_parent_id";
            String ID = "Tags__id";
            String POSITION = "Tags_position";
        }

        interface InformationItem {

            /**
             * Only this group in InformationWithTags2 uses the bare BaseColumns._ID, whose value
             * is _id; the other two groups prefix their ids.
             */
            String ID = BaseColumns._ID;

            String PARENT_ID = "information_item_parent_id";
            String TITLE = "information_item_title";
            String DESCRIPTION = "information_item_description";
            String POSITION = "information_item_position";
            String LATITUDE = "information_item_latitude";
            String LONGITUDE = "information_item_longitude";
            String ADDRESS = "information_item_address";
            String TYPE = "information_item_type";
            String PHOTO_LARGE = "information_item_photo_large";
            String PHOTO_SMALL = "information_item_photo_small";
            String PHOTO_ORIGINAL = "information_item_photo_original";
            String UPDATED_AT = "information_item_updated_at";
        }
    }

    /**
     * The item, children and name groups each list original, small and large photos plus six
     * Android widths from 320 to 2560, each under its own prefix.
     */
    interface TakeAwayPriceView2 {

        /**
         * Mirrors TakeAwayItem name for name, status columns included, under the
         * take_away_item_children_ prefix.
         */
        interface TakeAwayItemChildren {

            String ID = "take_away_item_children__id";
            String PARENT_ID = "take_away_item_children_parent_id";
            String STATUS_ID = "take_away_item_children_status_id";
            String STATUS_NAME = "take_away_item_children_status_name";
            String TITLE = "take_away_item_children_title";
            String DESCRIPTION = "take_away_item_children_description";
            String PRICE = "take_away_item_children_price";
            String TYPE = "take_away_item_children_type";
            String VENDOR = "take_away_item_children_vendor";
            String POSITION = "take_away_item_children_position";
            String UPDATED_AT = "take_away_item_children_updated_at";
            String PHOTO_ORIGINAL = "take_away_item_children_photo_original";
            String PHOTO_SMALL = "take_away_item_children_photo_small";
            String PHOTO_LARGE = "take_away_item_children_photo_large";
            String PHOTO_ANDROID_320 = "take_away_item_children_photo_android_320";
            String PHOTO_ANDROID_480 = "take_away_item_children_photo_android_480";
            String PHOTO_ANDROID_800 = "take_away_item_children_photo_android_800";
            String PHOTO_ANDROID_1280 = "take_away_item_children_photo_android_1280";
            String PHOTO_ANDROID_1920 = "take_away_item_children_photo_android_1920";
            String PHOTO_ANDROID_2560 = "take_away_item_children_photo_android_2560";
        }

        /**
         * The same set as TakeAwayItemChildren minus the two status columns.
         */
        interface TakeAwayItemName {

            String ID = "take_away_item_name__id";
            String PARENT_ID = "take_away_item_name_parent_id";
            String TITLE = "take_away_item_name_title";
            String DESCRIPTION = "take_away_item_name_description";
            String PRICE = "take_away_item_name_price";
            String TYPE = "take_away_item_name_type";
            String VENDOR = "take_away_item_name_vendor";
            String POSITION = "take_away_item_name_position";
            String UPDATED_AT = "take_away_item_name_updated_at";
            String PHOTO_ORIGINAL = "take_away_item_name_photo_original";
            String PHOTO_SMALL = "take_away_item_name_photo_small";
            String PHOTO_LARGE = "take_away_item_name_photo_large";
            String PHOTO_ANDROID_320 = "take_away_item_name_photo_android_320";
            String PHOTO_ANDROID_480 = "take_away_item_name_photo_android_480";
            String PHOTO_ANDROID_800 = "take_away_item_name_photo_android_800";
            String PHOTO_ANDROID_1280 = "take_away_item_name_photo_android_1280";
            String PHOTO_ANDROID_1920 = "take_away_item_name_photo_android_1920";
            String PHOTO_ANDROID_2560 = "take_away_item_name_photo_android_2560";
        }

        /**
         * Only a title is named under this prefix; the group has no id.
         */
        interface TakeAwayItemParent {

            String TITLE = "take_away_item_parent_title";
        }

        interface TakeAwayItemPrice {

            /**
             * Here the price id is prefixed, whereas TakeAwaySubProductView2.TakeAwayItemPrice.ID
             * is the bare _id; the other four names are the same strings in both groups.
             */
            String ID = "take_away_item_price__id";
            String PARENT_ID = "take_away_item_price_parent_id";
            String REMOTE_ID = "take_away_item_price_remote_id";
            String NAME = "take_away_item_price_name";
            /**
             * The prefix take_away_item_price_ plus the column price, hence the repeated word.
             */
            String PRICE = "take_away_item_price_price";
        }

        interface TakeAwayItem {

            /**
             * Within TakeAwayPriceView2 only this group uses the bare _id; children, name and
             * price ids all carry their prefix.
             */
            String ID = BaseColumns._ID;
            String PARENT_ID = "take_away_item_parent_id";
            String STATUS_ID = "take_away_item_status_id";
            String STATUS_NAME = "take_away_item_status_name";
            String TITLE = "take_away_item_title";
            String DESCRIPTION = "take_away_item_description";
            String PRICE = "take_away_item_price";
            String TYPE = "take_away_item_type";
            String VENDOR = "take_away_item_vendor";
            String POSITION = "take_away_item_position";
            String UPDATED_AT = "take_away_item_updated_at";
            String PHOTO_ORIGINAL = "take_away_item_photo_original";
            String PHOTO_SMALL = "take_away_item_photo_small";
            String PHOTO_LARGE = "take_away_item_photo_large";
            String PHOTO_ANDROID_320 = "take_away_item_photo_android_320";
            String PHOTO_ANDROID_480 = "take_away_item_photo_android_480";
            String PHOTO_ANDROID_800 = "take_away_item_photo_android_800";
            String PHOTO_ANDROID_1280 = "take_away_item_photo_android_1280";
            String PHOTO_ANDROID_1920 = "take_away_item_photo_android_1920";
            String PHOTO_ANDROID_2560 = "take_away_item_photo_android_2560";
        }
    }

    interface TakeAwaySubProductView2 {

        interface TakeAwayItemSubproduct {

            /**
             * Prefixed id, because in this outer interface the price group, not the subproduct
             * group, owns the bare _id.
             */
            String ID = "take_away_item_subproduct__id";
            String PARENT_ID = "take_away_item_subproduct_parent_id";
            String NAME = "take_away_item_subproduct_name";
            String IS_LIMITED = "take_away_item_subproduct_is_limited";
        }

        interface TakeAwayItemPrice {

            /**
             * Literal _id, equal in value to BaseColumns._ID, written out rather than referenced.
             */
            String ID = "_id";
            String PARENT_ID = "take_away_item_price_parent_id";
            String REMOTE_ID = "take_away_item_price_remote_id";
            String NAME = "take_away_item_price_name";
            String PRICE = "take_away_item_price_price";
        }
    }

    interface SubGadgetsWithGadgets2 {

        interface SubGadget {

            /**
             * Besides _id this group has three different id columns (parent, parent gadget,
             * gadget); their strings differ and must not be swapped.
             */
            String ID = BaseColumns._ID;
            String PARENT_ID = "sub_gadget_parent_id";
            String PARENT_GADGET_ID = "sub_gadget_parent_gadget_id";
            String GADGET_ID = "sub_gadget_gadget_id";
        }

        interface Gadget {

            /**
             * Capitalised Gadget_ prefix, used exactly as written for every name in this group.
             */
            String ID = "Gadget__id";
            String TITLE = "Gadget_title";
            String INFO_IS_DEFAULT_EMAIL = "Gadget_info_is_default_email";
            String INFO_DESCRIPTION = "Gadget_info_description";
            String INFO_DEFAULT_EMAIL = "Gadget_info_default_email";
            String INFO_TITLE = "Gadget_info_title";
            String IS_SUB = "Gadget_is_sub";
            String IS_FINISHED = "Gadget_is_finished";
            String KEY = "Gadget_key";
            String BLOCKED = "Gadget_blocked";
            String POSITION = "Gadget_position";
            String ICON_SMALL = "Gadget_icon_small";
            String ICON_LARGE = "Gadget_icon_large";
            String ICON_ORIGINAL = "Gadget_icon_original";
            String PHOTO_SMALL = "Gadget_photo_small";
            String PHOTO_LARGE = "Gadget_photo_large";
            String PHOTO_ORIGINAL = "Gadget_photo_original";

            /**
             * The width columns use Gadget_photo1_ rather than Gadget_photo_, so each equals
             * Gadget_ joined to the matching Image.ImageColumnPhoto1 name, e.g. Gadget_ +
             * photo1_android_320.
             */
            String PHOTO_ANDROID_320 = "Gadget_photo1_android_320";
            String PHOTO_ANDROID_480 = "Gadget_photo1_android_480";
            String PHOTO_ANDROID_800 = "Gadget_photo1_android_800";
            String PHOTO_ANDROID_1280 = "Gadget_photo1_android_1280";
            String PHOTO_ANDROID_1920 = "Gadget_photo1_android_1920";
            String PHOTO_ANDROID_2560 = "Gadget_photo1_android_2560";
        }
    }

    interface ContactsAndSocialsFromGadgetId2 {

        interface ContactsAndSocials {

            String ID = BaseColumns._ID;
            /**
             * PARENT_ID uses camelCase parentId here, unlike the _parent_id suffix of most groups;
             * LABEL and VALUE map to the _title and _val columns, not to names matching the
             * constants.
             */
            String PARENT_ID = "contacts_and_socials_parentId";
            String TYPE = "contacts_and_socials_type";
            String LABEL = "contacts_and_socials_title";
            String VALUE = "contacts_and_socials_val";
            String ITEM_TYPE = "contacts_and_socials_item_type";
        }

        // AboutUs items.
        interface AboutUsItem {

            /**
             * The same six strings as LocationsFromGadgetId2.AboutUsItem; the two are separate
             * types, so changing one does not change the other.
             */
            String ID = "about_us_item__id";
            String PARENT_ID = "about_us_item_parent_id";
            String DESCRIPTION = "about_us_item_description";
            String URL = "about_us_item_url";
            String UPDATED_AT = "about_us_item_updated_at";
            String POSITION = "about_us_item_position";
        }
    }

    interface LocationsFromGadgetId2 {

        interface AboutUsLocations {

            String ID = BaseColumns._ID;
            /**
             * Another camelCase parentId, as in ContactsAndSocials.
             */
            String PARENT_ID = "about_us_locations_parentId";
            String TITLE = "about_us_locations_title";
            String LATITUDE = "about_us_locations_latitude";
            String LONGITUDE = "about_us_locations_longitude";
            String ADDRESS = "about_us_locations_address";
            String WEBSITE = "about_us_locations_website";
        }

        // AboutUs items.
        interface AboutUsItem {

            /**
             * The same strings as ContactsAndSocialsFromGadgetId2.AboutUsItem.
             */
            String ID = "about_us_item__id";
            String PARENT_ID = "about_us_item_parent_id";
            String DESCRIPTION = "about_us_item_description";
            String URL = "about_us_item_url";
            String UPDATED_AT = "about_us_item_updated_at";
            String POSITION = "about_us_item_position";
        }
    }
}
