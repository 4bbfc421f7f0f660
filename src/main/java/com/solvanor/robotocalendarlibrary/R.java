package com.solvanor.robotocalendarlibrary;

public final class R {
    public static final class attr {
        /** <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
"<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
"<code>#<i>aarrggbb</i></code>".
         */
        public static final int dayOfMonthColor=0x7f0100cb;
        /** <p>May be a font value.
         */
        public static final int dayOfMonthFont=0x7f0100cc;
        /** <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
"<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
"<code>#<i>aarrggbb</i></code>".
         */
        public static final int dayOfWeekColor=0x7f0100c9;
        /** <p>May be a font value.
         */
        public static final int dayOfWeekFont=0x7f0100ca;
        /** <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
"<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
"<code>#<i>aarrggbb</i></code>".
         */
        public static final int monthTitleColor=0x7f0100c7;
        /** <p>May be a font value.
         */
        public static final int monthTitleFont=0x7f0100c8;
        /** <p>May be a font value.
         */
        public static final int font=0x7f0100cd;
    }
    public static final class color {
        public static final int alert_circle=0x7f0c0008;
        public static final int black=0x7f0c000e;
        /** <p>May be a resource reference to another resource identifier, or a theme
attribute that points to one.
         */
        public static final int calendarBackgroundColor=0x7f0c0017;
        public static final int confirm_circle=0x7f0c0026;
        public static final int currentDayOfMonthColor=0x7f0c0027;
        public static final int currentDayOfMonthSelectorColor=0x7f0c0028;
        public static final int dayOfMonthColor=0x7f0c0029;
        public static final int dayOfWeekColor=0x7f0c002a;
        public static final int info_cirle=0x7f0c0038;
        public static final int monthTitleColor=0x7f0c0042;
        public static final int silver=0x7f0c0055;
    }
    public static final class dimen {
        public static final int dateTitlePaddingBottom=0x7f070051;
        public static final int dateTitleTextSize=0x7f070052;
        public static final int dayOfMonthImageMarginTop=0x7f070053;
        public static final int dayOfMonthImageSize=0x7f070054;
        public static final int dayOfMonthMinHeight=0x7f070055;
        public static final int dayOfMonthMinWidth=0x7f070056;
        public static final int dayOfMonthPaddingBottom=0x7f070057;
        public static final int dayOfMonthTextSize=0x7f070058;
        public static final int dayOfWeekTextSize=0x7f070059;
        public static final int weekDaysPaddingBottom=0x7f070082;
        public static final int weekRowMinHeight=0x7f070083;
    }
    public static final class drawable {
        public static final int blue_circle=0x7f02003e;
        public static final int blue_ring=0x7f02003f;
        public static final int green_circle=0x7f020061;
        public static final int horizontal_line_with_gradient=0x7f020062;
        public static final int ic_left=0x7f0200e2;
        public static final int ic_left_blue=0x7f0200e3;
        public static final int ic_left_selector=0x7f0200e4;
        public static final int ic_right=0x7f020119;
        public static final int ic_right_blue=0x7f02011a;
        public static final int ic_right_selector=0x7f02011b;
        public static final int red_circle=0x7f02013b;
    }
    public static final class id {
        public static final int dateTitle=0x7f0d01ac;
        public static final int dayOfMonthText1=0x7f0d01af;
        public static final int dayOfMonthText10=0x7f0d01b8;
        public static final int dayOfMonthText11=0x7f0d01b9;
        public static final int dayOfMonthText12=0x7f0d01ba;
        public static final int dayOfMonthText13=0x7f0d01bb;
        public static final int dayOfMonthText14=0x7f0d01bc;
        public static final int dayOfMonthText15=0x7f0d01bd;
        public static final int dayOfMonthText16=0x7f0d01be;
        public static final int dayOfMonthText17=0x7f0d01bf;
        public static final int dayOfMonthText18=0x7f0d01c0;
        public static final int dayOfMonthText19=0x7f0d01c1;
        public static final int dayOfMonthText2=0x7f0d01b0;
        public static final int dayOfMonthText20=0x7f0d01c2;
        public static final int dayOfMonthText21=0x7f0d01c3;
        public static final int dayOfMonthText22=0x7f0d01c4;
        public static final int dayOfMonthText23=0x7f0d01c5;
        public static final int dayOfMonthText24=0x7f0d01c6;
        public static final int dayOfMonthText25=0x7f0d01c7;
        public static final int dayOfMonthText26=0x7f0d01c8;
        public static final int dayOfMonthText27=0x7f0d01c9;
        public static final int dayOfMonthText28=0x7f0d01ca;
        public static final int dayOfMonthText29=0x7f0d01cb;
        public static final int dayOfMonthText3=0x7f0d01b1;
        public static final int dayOfMonthText30=0x7f0d01cc;
        public static final int dayOfMonthText31=0x7f0d01cd;
        public static final int dayOfMonthText32=0x7f0d01ce;
        public static final int dayOfMonthText33=0x7f0d01cf;
        public static final int dayOfMonthText34=0x7f0d01d0;
        public static final int dayOfMonthText35=0x7f0d01d1;
        public static final int dayOfMonthText36=0x7f0d01d2;
        public static final int dayOfMonthText37=0x7f0d01d3;
        public static final int dayOfMonthText38=0x7f0d01d4;
        public static final int dayOfMonthText39=0x7f0d01d5;
        public static final int dayOfMonthText4=0x7f0d01b2;
        public static final int dayOfMonthText40=0x7f0d01d6;
        public static final int dayOfMonthText41=0x7f0d01d7;
        public static final int dayOfMonthText42=0x7f0d01d8;
        public static final int dayOfMonthText5=0x7f0d01b3;
        public static final int dayOfMonthText6=0x7f0d01b4;
        public static final int dayOfMonthText7=0x7f0d01b5;
        public static final int dayOfMonthText8=0x7f0d01b6;
        public static final int dayOfMonthText9=0x7f0d01b7;
        public static final int daysContainer=0x7f0d01ae;
        public static final int leftButton=0x7f0d01ab;
        public static final int rightButton=0x7f0d01ad;
        public static final int roboto_black=0x7f0d003b;
        public static final int roboto_black_italic=0x7f0d003c;
        public static final int roboto_bold=0x7f0d003d;
        public static final int roboto_bold_italic=0x7f0d003e;
        public static final int roboto_condensed_bold=0x7f0d003f;
        public static final int roboto_condensed_bold_italic=0x7f0d0040;
        public static final int roboto_condensed_italic=0x7f0d0041;
        public static final int roboto_condensed_light=0x7f0d0042;
        public static final int roboto_condensed_light_italic=0x7f0d0043;
        public static final int roboto_condensed_regular=0x7f0d0044;
        public static final int roboto_italic=0x7f0d0045;
        public static final int roboto_light=0x7f0d0046;
        public static final int roboto_light_italic=0x7f0d0047;
        public static final int roboto_medium=0x7f0d0048;
        public static final int roboto_medium_italic=0x7f0d0049;
        public static final int roboto_regular=0x7f0d004a;
        public static final int roboto_slab_bold=0x7f0d004b;
        public static final int roboto_slab_light=0x7f0d004c;
        public static final int roboto_slab_regular=0x7f0d004d;
        public static final int roboto_slab_thin=0x7f0d004e;
        public static final int roboto_thin=0x7f0d004f;
        public static final int roboto_thin_italic=0x7f0d0050;
    }
    public static final class layout {
        public static final int roboto_calendar_date_title_layout=0x7f040095;
        public static final int roboto_calendar_picker_layout=0x7f040096;
        public static final int roboto_calendar_week_1=0x7f040097;
        public static final int roboto_calendar_week_2=0x7f040098;
        public static final int roboto_calendar_week_3=0x7f040099;
        public static final int roboto_calendar_week_4=0x7f04009a;
        public static final int roboto_calendar_week_5=0x7f04009b;
        public static final int roboto_calendar_week_6=0x7f04009c;
        public static final int roboto_calendar_week_days_layout=0x7f04009d;
    }
    public static final class string {
        public static final int currentDayOfMonthFont=0x7f060139;
        public static final int dayOfMonthFont=0x7f06013a;
        public static final int dayOfWeekFont=0x7f06013b;
        public static final int monthTitleFont=0x7f060148;
    }
    public static final class style {
        /** Base application theme.
         */
        public static final int AppBaseTheme=0x7f080004;
        /** Application theme.
         */
        public static final int AppTheme=0x7f080081;
    }
    public static final class styleable {
        /** Attributes that can be used with a RobotoCalendarView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #RobotoCalendarView_dayOfMonthColor com.solvanor.robotocalendarlibrary:dayOfMonthColor}</code></td><td></td></tr>
           <tr><td><code>{@link #RobotoCalendarView_dayOfMonthFont com.solvanor.robotocalendarlibrary:dayOfMonthFont}</code></td><td></td></tr>
           <tr><td><code>{@link #RobotoCalendarView_dayOfWeekColor com.solvanor.robotocalendarlibrary:dayOfWeekColor}</code></td><td></td></tr>
           <tr><td><code>{@link #RobotoCalendarView_dayOfWeekFont com.solvanor.robotocalendarlibrary:dayOfWeekFont}</code></td><td></td></tr>
           <tr><td><code>{@link #RobotoCalendarView_monthTitleColor com.solvanor.robotocalendarlibrary:monthTitleColor}</code></td><td></td></tr>
           <tr><td><code>{@link #RobotoCalendarView_monthTitleFont com.solvanor.robotocalendarlibrary:monthTitleFont}</code></td><td></td></tr>
           </table>
           @see #RobotoCalendarView_dayOfMonthColor
           @see #RobotoCalendarView_dayOfMonthFont
           @see #RobotoCalendarView_dayOfWeekColor
           @see #RobotoCalendarView_dayOfWeekFont
           @see #RobotoCalendarView_monthTitleColor
           @see #RobotoCalendarView_monthTitleFont
         */
        public static final int[] RobotoCalendarView = {
            0x7f0100c7, 0x7f0100c8, 0x7f0100c9, 0x7f0100ca,
            0x7f0100cb, 0x7f0100cc
        };
        /**
          <p>This symbol is the offset where the {@link com.solvanor.robotocalendarlibrary.R.attr#dayOfMonthColor}
          attribute's value can be found in the {@link #RobotoCalendarView} array.


          <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
"<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
"<code>#<i>aarrggbb</i></code>".


          @attr name com.solvanor.robotocalendarlibrary:dayOfMonthColor
        */
        public static final int RobotoCalendarView_dayOfMonthColor = 4;
        /**
          <p>This symbol is the offset where the {@link com.solvanor.robotocalendarlibrary.R.attr#dayOfMonthFont}
          attribute's value can be found in the {@link #RobotoCalendarView} array.


          <p>May be a font value.


          @attr name com.solvanor.robotocalendarlibrary:dayOfMonthFont
        */
        public static final int RobotoCalendarView_dayOfMonthFont = 5;
        /**
          <p>This symbol is the offset where the {@link com.solvanor.robotocalendarlibrary.R.attr#dayOfWeekColor}
          attribute's value can be found in the {@link #RobotoCalendarView} array.


          <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
"<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
"<code>#<i>aarrggbb</i></code>".


          @attr name com.solvanor.robotocalendarlibrary:dayOfWeekColor
        */
        public static final int RobotoCalendarView_dayOfWeekColor = 2;
        /**
          <p>This symbol is the offset where the {@link com.solvanor.robotocalendarlibrary.R.attr#dayOfWeekFont}
          attribute's value can be found in the {@link #RobotoCalendarView} array.


          <p>May be a font value.


          @attr name com.solvanor.robotocalendarlibrary:dayOfWeekFont
        */
        public static final int RobotoCalendarView_dayOfWeekFont = 3;
        /**
          <p>This symbol is the offset where the {@link com.solvanor.robotocalendarlibrary.R.attr#monthTitleColor}
          attribute's value can be found in the {@link #RobotoCalendarView} array.


          <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
"<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
"<code>#<i>aarrggbb</i></code>".


          @attr name com.solvanor.robotocalendarlibrary:monthTitleColor
        */
        public static final int RobotoCalendarView_monthTitleColor = 0;
        /**
          <p>This symbol is the offset where the {@link com.solvanor.robotocalendarlibrary.R.attr#monthTitleFont}
          attribute's value can be found in the {@link #RobotoCalendarView} array.


          <p>May be a font value.


          @attr name com.solvanor.robotocalendarlibrary:monthTitleFont
        */
        public static final int RobotoCalendarView_monthTitleFont = 1;
        /** Attributes that can be used with a RobotoFonts.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #RobotoFonts_font com.solvanor.robotocalendarlibrary:font}</code></td><td></td></tr>
           </table>
           @see #RobotoFonts_font
         */
        public static final int[] RobotoFonts = {
            0x7f0100cd
        };
        /**
          <p>This symbol is the offset where the {@link com.solvanor.robotocalendarlibrary.R.attr#font}
          attribute's value can be found in the {@link #RobotoFonts} array.


          <p>May be a font value.


          @attr name com.solvanor.robotocalendarlibrary:font
        */
        public static final int RobotoFonts_font = 0;
        /** Attributes that can be used with a RobotoTextView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #RobotoTextView_font com.solvanor.robotocalendarlibrary:font}</code></td><td></td></tr>
           </table>
           @see #RobotoTextView_font
         */
        public static final int[] RobotoTextView = {
            0x7f0100cd
        };
        /**
          <p>This symbol is the offset where the {@link com.solvanor.robotocalendarlibrary.R.attr#font}
          attribute's value can be found in the {@link #RobotoTextView} array.


          <p>May be a font value.


          @attr name com.solvanor.robotocalendarlibrary:font
        */
        public static final int RobotoTextView_font = 0;
    };
}
