package com.calmenia.whatdoesitmean;

public final class R {
    public static final class attr {
        public static final int buttonBarButtonStyle=0x7f010001;
        public static final int buttonBarStyle=0x7f010000;
    }
    public static final class color {
        public static final int button=0x7f050001;
        public static final int button_border=0x7f050000;
    }
    public static final class drawable {
        public static final int answer_option=0x7f020000;
        public static final int dialog_shape=0x7f020001;
        public static final int disabled_star=0x7f020002;
        public static final int dlg_btn=0x7f020003;
        public static final int enabled_star=0x7f020004;
        public static final int ic_launcher=0x7f020005;
        public static final int level_btn=0x7f020006;
        public static final int lock=0x7f020007;
    }
    public static final class id {
        public static final int bottomAdView=0x7f080008;
        public static final int chooseLevelLbl=0x7f080000;
        public static final int description1=0x7f080009;
        public static final int description2=0x7f08000a;
        public static final int description3=0x7f08000b;
        public static final int finishLevelDlgMistakes1Star=0x7f080012;
        public static final int finishLevelDlgMistakes2Star=0x7f080013;
        public static final int finishLevelDlgMistakesContainer=0x7f08000d;
        public static final int finishLevelDlgMistakesTitle=0x7f08000e;
        public static final int finishLevelDlgMistakesValue=0x7f08000f;
        public static final int finishLevelDlgOKBtn=0x7f080014;
        public static final int finishLevelDlgStar=0x7f080011;
        public static final int finishLevelDlgTitleContainer=0x7f080010;
        public static final int finishLevelTitle=0x7f08000c;
        /**  ID for the level name 
         @id com.calmenia.whatdoesitmean:level
        */
        public static final int level=0x7f08001b;
        public static final int levelLabel=0x7f080002;
        public static final int levelName=0x7f080003;
        public static final int levels=0x7f080001;
        public static final int lock=0x7f08001c;
        public static final int question=0x7f080006;
        public static final int score=0x7f080004;
        public static final int scoreLabel=0x7f080005;
        /**  ID for the stars 
         @id com.calmenia.whatdoesitmean:star1
        */
        public static final int star1=0x7f08001d;
        public static final int star2=0x7f08001e;
        public static final int star3=0x7f08001f;
        public static final int startLevelDlgLevelLbl=0x7f080016;
        public static final int startLevelDlgLevelName=0x7f080017;
        public static final int startLevelDlgLevelNameContainer=0x7f080015;
        public static final int startLevelDlgOKBtn=0x7f08001a;
        public static final int startLevelDlgPointsGoalTitle=0x7f080018;
        public static final int startLevelDlgPointsGoalValue=0x7f080019;
        public static final int word=0x7f080007;
        public static final int wrongAnswerDlgText=0x7f080021;
        public static final int wronganswerDlgOKBtn=0x7f080022;
        public static final int wronganswerTitle=0x7f080020;
    }
    public static final class layout {
        public static final int activity_level_selection=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int level_finish_dialog=0x7f030002;
        public static final int level_start_dialog=0x7f030003;
        public static final int level_view=0x7f030004;
        public static final int wrong_answer_dialog=0x7f030005;
    }
    public static final class raw {
        public static final int dict=0x7f040000;
        public static final int item_failure=0x7f040001;
        public static final int item_ok=0x7f040002;
        public static final int level_success=0x7f040003;
    }
    public static final class string {
        public static final int admob_identificator=0x7f060000;
        public static final int app_name=0x7f060001;
        public static final int app_rater_no_btn=0x7f06000a;
        public static final int app_rater_rate_btn=0x7f060008;
        public static final int app_rater_remind_btn=0x7f060009;
        public static final int app_rater_text=0x7f060007;
        public static final int app_rater_title=0x7f060006;
        public static final int choose_level_label=0x7f06000b;
        public static final int finish_level_dlg_mistakes_title=0x7f060020;
        public static final int finish_level_dlg_ok_btn=0x7f060021;
        public static final int finish_level_dlg_title=0x7f06001f;
        public static final int game_question=0x7f060002;
        public static final int initial_score=0x7f060004;
        public static final int level0_chars=0x7f06000c;
        public static final int level0_name=0x7f060014;
        public static final int level1_chars=0x7f06000d;
        public static final int level1_name=0x7f060015;
        public static final int level2_chars=0x7f06000e;
        public static final int level2_name=0x7f060016;
        public static final int level3_chars=0x7f06000f;
        public static final int level3_name=0x7f060017;
        public static final int level4_chars=0x7f060010;
        public static final int level4_name=0x7f060018;
        public static final int level5_chars=0x7f060011;
        public static final int level5_name=0x7f060019;
        public static final int level6_chars=0x7f060012;
        public static final int level6_name=0x7f06001a;
        public static final int level7_chars=0x7f060013;
        public static final int level7_name=0x7f06001b;
        public static final int level_label=0x7f060005;
        public static final int score_label=0x7f060003;
        public static final int start_level_dlg_level=0x7f06001c;
        public static final int start_level_dlg_ok_btn=0x7f06001e;
        public static final int start_level_dlg_required_points_title=0x7f06001d;
        public static final int wrong_answer_dlg_ok_btn=0x7f060024;
        public static final int wrong_answer_dlg_text=0x7f060023;
        public static final int wrong_answer_dlg_title=0x7f060022;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
        public static final int AsnwerOption=0x7f070002;
        public static final int MainTopText=0x7f070003;
        public static final int StartLevelDialogItem=0x7f070004;
        public static final int StartLevelDialogItemValue=0x7f070005;
    }
    public static final class styleable {
        public static final int[] ButtonBarContainerTheme={
            0x7f010000, 0x7f010001
        };
        public static final int ButtonBarContainerTheme_buttonBarButtonStyle=1;
        public static final int ButtonBarContainerTheme_buttonBarStyle=0;
    }
}
