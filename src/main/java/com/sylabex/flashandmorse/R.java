package com.sylabex.flashandmorse;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int flashmorse_icon=0x7f020000;
        public static final int icon=0x7f020001;
        public static final int light=0x7f020002;
        public static final int light_back=0x7f020003;
        public static final int light_icon=0x7f020004;
        public static final int lightdark=0x7f020005;
        public static final int morsetext=0x7f020006;
        public static final int morsetext_icon=0x7f020007;
        public static final int morsetextdark=0x7f020008;
        public static final int textmorse=0x7f020009;
        public static final int textmorse_icon=0x7f02000a;
        public static final int textmorsedark=0x7f02000b;
    }
    public static final class id {
        public static final int advLayout=0x7f060005;
        public static final int advertising_banner_view=0x7f060006;
        public static final int backspaceButton=0x7f06001d;
        public static final int buttonLayout=0x7f06000d;
        public static final int clearAllButton=0x7f06001c;
        public static final int clearButton=0x7f06000f;
        public static final int dotButton=0x7f060015;
        public static final int imageLight=0x7f060004;
        public static final int longGapButton=0x7f060014;
        public static final int minusButton=0x7f060016;
        public static final int okbutton=0x7f060003;
        public static final int recButtonLayout=0x7f060012;
        public static final int recClearLayout=0x7f06001b;
        public static final int recLayout=0x7f060011;
        public static final int recMorseLabel=0x7f060017;
        public static final int recText=0x7f060018;
        public static final int recTextDecode=0x7f06001a;
        public static final int recTextLabel=0x7f060019;
        public static final int scrollHelp=0x7f060000;
        public static final int scrollRec=0x7f060010;
        public static final int scrollSend=0x7f060008;
        public static final int sendButton=0x7f06000e;
        public static final int sendLayout=0x7f060009;
        public static final int sendText=0x7f06000a;
        public static final int sendTextCoded=0x7f06000c;
        public static final int shortGapButton=0x7f060013;
        public static final int textabout=0x7f060002;
        public static final int textview1=0x7f060007;
        public static final int textviewCoded=0x7f06000b;
        public static final int title=0x7f060001;
    }
    public static final class layout {
        public static final int aboutlayout=0x7f030000;
        public static final int lightlayout=0x7f030001;
        public static final int main=0x7f030002;
    }
    public static final class string {
        public static final int Tab1=0x7f050002;
        public static final int Tab2=0x7f050003;
        public static final int Tab3=0x7f050004;
        public static final int advertising_view=0x7f050018;
        public static final int app_light=0x7f05000a;
        public static final int app_name=0x7f050001;
        public static final int backspace=0x7f05000c;
        public static final int clearAll=0x7f05000b;
        public static final int clearButton=0x7f050009;
        public static final int enterText=0x7f050005;
        public static final int enterTextCoded=0x7f050006;
        public static final int event_logging=0x7f05001a;
        public static final int hello=0x7f050000;
        public static final int incorrect_time_format=0x7f05001e;
        public static final int incorrect_time_format_title=0x7f05001f;
        public static final int ledPrefSummary=0x7f050014;
        public static final int ledPrefTitle=0x7f050013;
        public static final int log_event_button=0x7f05001b;
        public static final int longGapButton=0x7f05000e;
        public static final int okButton=0x7f050017;
        public static final int recMorseLabel=0x7f05000f;
        public static final int recTextLabel=0x7f050010;
        public static final int refresh_ads=0x7f050019;
        public static final int reset_notify_user=0x7f05001d;
        public static final int sendButton=0x7f050007;
        public static final int shortGapButton=0x7f05000d;
        public static final int sync=0x7f05001c;
        public static final int textabout=0x7f050016;
        public static final int timePrefSummary=0x7f050012;
        public static final int timePrefTitle=0x7f050011;
        public static final int title=0x7f050015;
        public static final int touchText=0x7f050008;
    }
    public static final class xml {
        public static final int preferences=0x7f040000;
    }
}
