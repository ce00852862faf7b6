/*
 * Pairs page constants with the numbers protobuf reads and writes in their place. Each constant
 * stores its number, getNumber hands it out, and forNumber turns a number back into a constant
 * through one switch case per constant. ReservedBuilderC takes these constants for an event's own
 * page and its source page. The numbers run from 0 to 98 without gaps, and a round trip returns
 * the same constant only while the declaration list and the switch keep the same pairing.
 */
package app.widget.content;

import com.google.protobuf.Internal;

/**
 * Implementing Internal.EnumLite lets protobuf lite code handle this type by its int number.
 * Ordinals happen to equal the numbers for every constant but UNRECOGNIZED, yet only the number
 * field is read here.
 */
public enum PageType implements Internal.EnumLite {
    /**
     * Number 0 is the lowest number forNumber accepts, so a zero maps to this constant rather than
     * to null.
     */
    PAGE_NAME_UNSPECIFIED(0),
    EXPLORE(1),
    PERSONAL(2),
    AUTH_MANAGEMENT(3),
    BACKGROUND_SETTING(4),
    FAQ_LIST(5),
    SETTINGS(6),
    WIDGET_EDIT(7),
    POEM_DETAIL(8),
    ADVANCED_SETTINGS(9),
    TIME_WIDGET22_SETTING(10),
    CAR_LOGIN(11),
    CAR_SETTING(12),
    PRICE_HISTORY(13),
    SHORTCUT_SETTING(14),
    TOOLBOX(15),
    ALBUM_LOGIN(16),
    ALBUM_USER_INFO_SET(17),
    ALBUM_FRIEND(18),
    ALBUM_PUBLISH(19),
    ALBUM_STREAM(20),
    GUIDE_LIST(21),
    SYSTEM_INFO_DETAIL(22),
    ACCOUNT_LOGIN(23),
    VIP_PURCHASE(24),
    VIP_INFO(25),
    PRODUCT_DETAIL(26),
    PRODUCT_LIST(27),
    VIP_WIDGET_DETAIL(28),
    SENTENCE_DETAIL(29),
    SENTENCE_LIST(30),
    MY_WIDGETS(31),
    CHOOSE_WIDGET(32),
    GENSHIN_DETAIL(33),
    MAOMAO_WEATHER_DETAIL(34),
    MY_SUBSCRIBED_WIDGETS(35),
    FILM_MUSIC_DETAIL(36),
    NUCLEIC_ACID_SETTING(37),
    COMMON_WIDGET_EDIT(38),
    AUDIO_PHOTO_STORE_DETAIL(39),
    FLIP_TIME_DETAIL(40),
    BLUETOOTH_SETTING(41),
    BLUETOOTH_STORE_DETAIL(42),
    AI(43),
    FEATURE_GUIDE(44),
    VIP_PURCHASE_NEW(45),
    LANGUAGE_SETTING(46),
    WIDGET_PURCHASE(47),
    SEARCH(48),
    SMOKING_DETAIL(49),
    PYRAMID_SETTING(50),
    PERMISSION_SETTING(51),
    /**
     * Example: forNumber(52) reaches case 52 and returns WALLPAPER, whose number field is 52, so
     * WALLPAPER.getNumber() gives 52 back.
     */
    WALLPAPER(52),
    HIDE_APP_SETTING(53),
    FILM_MUSIC(54),
    WALLPAPER_DETAIL(55),
    THEME_PREVIEW(56),
    THEME_WALLPAPER_SELECT(57),
    THEME_APP_SELECT(58),
    WORD_DETAIL(59),
    ENGLISH_SENTENCE_DETAIL(60),
    ALIVE_DETAIL(61),
    CHARGING_ANIMATION_STORE_DETAIL(62),
    CALENDAR_DETAIL(63),
    TAB_STANDBY(64),
    STANDBY_WIDGET_DETAIL(65),
    TAB_SQUARE(66),
    TAB_FEATURED(67),
    THEME(68),
    AUDIO_PHOTO(69),
    CHARGING_ANIMATION(70),
    BLUETOOTH(71),
    SEARCH_ALL(72),
    SEARCH_WALLPAPER(73),
    SEARCH_THEME(74),
    SEARCH_AUDIO_PHOTO(75),
    SEARCH_CHARGING_ANIMATION(76),
    SEARCH_BLUETOOTH(77),
    STANDBY_WIDGET_PURCHASE(78),
    STANDBY_SHOP(79),
    STANDBY_PREVIEW_PAIR(80),
    STANDBY_PREVIEW_SINGLE(81),
    WEB(82),
    CONTENT_PREVIEW_DETAIL(83),
    OPERATIONAL_PAGE(84),
    BIRTH_DETAIL(85),
    COUNT_DOWN_DAY_DETAIL(86),
    MOVIE_CALENDAR_DETAIL(87),
    CAR_DETAIL(88),
    FIWOCO_DETAIL(89),
    WATER_MARK_PHOTO_DETAIL(90),
    BIRTH_VIDEO(91),
    PAINTING_DETAIL(92),
    DAILY_HOT_DETAIL(93),
    DIY_PHOTO_LIST(94),
    DIY_PHOTO_DETAIL(95),
    GUIDE_VIP_PURCHASE(96),
    LIFETIME_VIP_PURCHASE(97),
    /**
     * GUIDE_QUESTIONNAIRE carries the highest number, 98. Any number above it, such as 99, falls
     * to the default case of forNumber.
     */
    GUIDE_QUESTIONNAIRE(98),
    /**
     * Stands for numbers that no constant here carries. forNumber never returns it, and getNumber()
     * refuses it.
     */
    UNRECOGNIZED(-1);
    
    /**
     * This field is public, so callers can read -1 from UNRECOGNIZED directly, where getNumber()
     * would throw.
     */
    public final int number;

    /**
     * Stores the number given in each constant's declaration. Nothing here checks that two
     * constants differ, so uniqueness rests on the list above, where each of 0 to 98 and -1
     * appears once.
     */
    PageType(int i) {
        this.number = i;
    }

    /**
     * Callers must test the result for null before using it, since any number without a case comes
     * back as null rather than as a constant.
     */
    public static PageType forNumber(int i) {
        // Each case returns the constant whose declared number equals the case label, so
        // forNumber(c.getNumber()) gives back c for every constant except UNRECOGNIZED.
        switch (i) {
            case 0:
                return PAGE_NAME_UNSPECIFIED;
            case 1:
                return EXPLORE;
            case 2:
                return PERSONAL;
            case 3:
                return AUTH_MANAGEMENT;
            case 4:
                return BACKGROUND_SETTING;
            case 5:
                return FAQ_LIST;
            case 6:
                return SETTINGS;
            case 7:
                return WIDGET_EDIT;
            case 8:
                return POEM_DETAIL;
            case 9:
                return ADVANCED_SETTINGS;
            case 10:
                return TIME_WIDGET22_SETTING;
            case 11:
                return CAR_LOGIN;
            case 12:
                return CAR_SETTING;
            case 13:
                return PRICE_HISTORY;
            case 14:
                return SHORTCUT_SETTING;
            case 15:
                return TOOLBOX;
            case 16:
                return ALBUM_LOGIN;
            case 17:
                return ALBUM_USER_INFO_SET;
            case 18:
                return ALBUM_FRIEND;
            case 19:
                return ALBUM_PUBLISH;
            case 20:
                return ALBUM_STREAM;
            case 21:
                return GUIDE_LIST;
            case 22:
                return SYSTEM_INFO_DETAIL;
            case 23:
                return ACCOUNT_LOGIN;
            case 24:
                return VIP_PURCHASE;
            case 25:
                return VIP_INFO;
            case 26:
                return PRODUCT_DETAIL;
            case 27:
                return PRODUCT_LIST;
            case 28:
                return VIP_WIDGET_DETAIL;
            case 29:
                return SENTENCE_DETAIL;
            case 30:
                return SENTENCE_LIST;
            case 31:
                return MY_WIDGETS;
            case 32:
                return CHOOSE_WIDGET;
            case 33:
                return GENSHIN_DETAIL;
            case 34:
                return MAOMAO_WEATHER_DETAIL;
            case 35:
                return MY_SUBSCRIBED_WIDGETS;
            case 36:
                return FILM_MUSIC_DETAIL;
            case 37:
                return NUCLEIC_ACID_SETTING;
            case 38:
                return COMMON_WIDGET_EDIT;
            case 39:
                return AUDIO_PHOTO_STORE_DETAIL;
            case 40:
                return FLIP_TIME_DETAIL;
            case 41:
                return BLUETOOTH_SETTING;
            case 42:
                return BLUETOOTH_STORE_DETAIL;
            case 43:
                return AI;
            case 44:
                return FEATURE_GUIDE;
            case 45:
                return VIP_PURCHASE_NEW;
            case 46:
                return LANGUAGE_SETTING;
            case 47:
                return WIDGET_PURCHASE;
            case 48:
                return SEARCH;
            case 49:
                return SMOKING_DETAIL;
            case 50:
                return PYRAMID_SETTING;
            case 51:
                return PERMISSION_SETTING;
            case 52:
                return WALLPAPER;
            case 53:
                return HIDE_APP_SETTING;
            case 54:
                return FILM_MUSIC;
            case 55:
                return WALLPAPER_DETAIL;
            case 56:
                return THEME_PREVIEW;
            case 57:
                return THEME_WALLPAPER_SELECT;
            case 58:
                return THEME_APP_SELECT;
            case 59:
                return WORD_DETAIL;
            case 60:
                return ENGLISH_SENTENCE_DETAIL;
            case 61:
                return ALIVE_DETAIL;
            case 62:
                return CHARGING_ANIMATION_STORE_DETAIL;
            case 63:
                return CALENDAR_DETAIL;
            case 64:
                return TAB_STANDBY;
            case 65:
                return STANDBY_WIDGET_DETAIL;
            case 66:
                return TAB_SQUARE;
            case 67:
                return TAB_FEATURED;
            case 68:
                return THEME;
            case 69:
                return AUDIO_PHOTO;
            case 70:
                return CHARGING_ANIMATION;
            case 71:
                return BLUETOOTH;
            case 72:
                return SEARCH_ALL;
            case 73:
                return SEARCH_WALLPAPER;
            case 74:
                return SEARCH_THEME;
            case 75:
                return SEARCH_AUDIO_PHOTO;
            case 76:
                return SEARCH_CHARGING_ANIMATION;
            case 77:
                return SEARCH_BLUETOOTH;
            case 78:
                return STANDBY_WIDGET_PURCHASE;
            case 79:
                return STANDBY_SHOP;
            case 80:
                return STANDBY_PREVIEW_PAIR;
            case 81:
                return STANDBY_PREVIEW_SINGLE;
            case 82:
                return WEB;
            case 83:
                return CONTENT_PREVIEW_DETAIL;
            case 84:
                return OPERATIONAL_PAGE;
            case 85:
                return BIRTH_DETAIL;
            case 86:
                return COUNT_DOWN_DAY_DETAIL;
            case 87:
                return MOVIE_CALENDAR_DETAIL;
            case 88:
                return CAR_DETAIL;
            case 89:
                return FIWOCO_DETAIL;
            case 90:
                return WATER_MARK_PHOTO_DETAIL;
            case 91:
                return BIRTH_VIDEO;
            case 92:
                return PAINTING_DETAIL;
            case 93:
                return DAILY_HOT_DETAIL;
            case 94:
                return DIY_PHOTO_LIST;
            case 95:
                return DIY_PHOTO_DETAIL;
            case 96:
                return GUIDE_VIP_PURCHASE;
            case 97:
                return LIFETIME_VIP_PURCHASE;
            case 98:
                return GUIDE_QUESTIONNAIRE;
            // Reached by every negative number and every number from 99 up. Example: forNumber(-1)
            // lands here and returns null, even though UNRECOGNIZED.number is -1.
            default:
                return null;
        }
    }

    /**
     * Returns the number declared for the constant, the same one its case in forNumber matches.
     * For example, THEME gives 68.
     */
    @Override
    public final int getNumber() {
        // -1 has no case in forNumber, so handing it out would give a number that maps back to
        // null. Throwing keeps that value from reaching a caller.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        // Reached by every named page constant, and returns the value the constructor stored.
        return this.number;
    }
}
