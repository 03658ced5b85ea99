package com.jalrario.safetrack;

public final class R {
  private R() {}

  public static final class color {
    public static final int black = 2131034145;

    public static final int dark_grey = 2131034173;

    public static final int green = 2131034220;

    public static final int light_grey = 2131034223;

    public static final int red = 2131034708;

    public static final int white = 2131034726;

    private color() {}
  }

  public static final class dimen {
    public static final int dimen_128 = 2131099792;

    public static final int dimen_16 = 2131099793;

    public static final int dimen_32 = 2131099794;

    public static final int dimen_40 = 2131099795;

    public static final int dimen_48 = 2131099796;

    public static final int dimen_64 = 2131099797;

    public static final int dimen_8 = 2131099798;

    public static final int side_share = 2131100222;

    public static final int side_warning = 2131100223;

    public static final int splash_image_height = 2131100224;

    public static final int text_12 = 2131100238;

    public static final int text_19 = 2131100239;

    public static final int text_24 = 2131100240;

    private dimen() {}
  }

  public static final class drawable {
    public static final int background_scanner = 2131165271;

    public static final int ic_location_disabled = 2131165312;

    public static final int ic_location_enabled = 2131165313;

    public static final int ic_logo = 2131165314;

    public static final int ic_notificacion = 2131165322;

    public static final int ic_warning = 2131165323;

    private drawable() {}
  }

  public static final class id {
    public static final int accept_delete_association_action = 2131230735;

    public static final int bottom_runner_info_ll = 2131230817;

    public static final int camera_permission_action = 2131230825;

    public static final int competition_name_tv = 2131230851;

    public static final int complete_runner_name_tv = 2131230852;

    public static final int configure_app_action = 2131230854;

    public static final int configure_app_view = 2131230855;

    public static final int delete_association_action = 2131230876;

    public static final int delete_association_view = 2131230877;

    public static final int deny_delete_association_action = 2131230879;

    public static final int error_qr_reader_view = 2131230917;

    public static final int loadingProgress = 2131230980;

    public static final int logo_iv = 2131230981;

    public static final int logo_view = 2131230982;

    public static final int qr_reader_view = 2131231080;

    public static final int retry_qr_reader_action = 2131231084;

    public static final int root_qr_reader = 2131231090;

    public static final int root_view = 2131231091;

    public static final int scanner_view = 2131231098;

    public static final int start_tracking_action = 2131231149;

    public static final int start_tracking_linear = 2131231150;

    public static final int start_tracking_view = 2131231151;

    public static final int stop_tracking_action = 2131231155;

    public static final int stop_tracking_linear = 2131231156;

    public static final int stop_tracking_view = 2131231157;

    public static final int title_tv = 2131231200;

    public static final int tv_broadcasting_location = 2131231213;

    private id() {}
  }

  public static final class layout {
    public static final int activity_qr_reader = 2131427356;

    public static final int activity_splash = 2131427357;

    public static final int activity_tracking_runner = 2131427358;

    public static final int view_logo_header = 2131427449;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 2131492864;

    public static final int ic_launcher_round = 2131492865;

    private mipmap() {}
  }

  public static final class string {
    public static final int app_name = 2131689500;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 2131689509;

    public static final int common_action_accept = 2131689510;

    public static final int common_action_cancel = 2131689511;

    public static final int common_action_no = 2131689512;

    public static final int common_action_yes = 2131689513;

    public static final int common_contact_competition_admin = 2131689514;

    public static final int common_fail_network = 2131689515;

    public static final int common_notification_action = 2131689531;

    public static final int common_notification_message = 2131689532;

    public static final int default_web_client_id = 2131689536;

    public static final int firebase_database_url = 2131689541;

    public static final int gcm_defaultSenderId = 2131689542;

    public static final int google_api_key = 2131689543;

    public static final int google_app_id = 2131689544;

    public static final int google_crash_reporting_api_key = 2131689545;

    public static final int google_storage_bucket = 2131689546;

    public static final int project_id = 2131689627;

    public static final int qr_reader_camera_fail = 2131689628;

    public static final int qr_reader_camera_permission_action = 2131689629;

    public static final int qr_reader_camera_permission_app_message = 2131689630;

    public static final int qr_reader_camera_permission_request_message = 2131689631;

    public static final int qr_reader_scan_fail = 2131689632;

    public static final int qr_reader_scan_retry_action = 2131689633;

    public static final int qr_reader_scan_your_dorsal = 2131689634;

    public static final int tracking_runner_association_info = 2131689640;

    public static final int tracking_runner_association_info_delete = 2131689641;

    public static final int tracking_runner_configure_app_action = 2131689642;

    public static final int tracking_runner_configure_app_text = 2131689643;

    public static final int tracking_runner_delete_association = 2131689644;

    public static final int tracking_runner_dialog_enable_location = 2131689645;

    public static final int tracking_runner_dialog_setting_battery = 2131689646;

    public static final int tracking_runner_end_share_location = 2131689647;

    public static final int tracking_runner_error_competition_did_not_start = 2131689648;

    public static final int tracking_runner_error_competition_ended = 2131689649;

    public static final int tracking_runner_error_sending_all_locations = 2131689650;

    public static final int tracking_runner_location = 2131689651;

    public static final int tracking_runner_location_permission_app_message = 2131689652;

    public static final int tracking_runner_location_permission_app_message_api26 = 2131689653;

    public static final int tracking_runner_permission_request_message = 2131689654;

    public static final int tracking_runner_question_confirm_stop_tracking = 2131689655;

    public static final int tracking_runner_question_delete_association = 2131689656;

    public static final int tracking_runner_sharing_location = 2131689657;

    public static final int tracking_runner_start_share_location = 2131689658;

    public static final int tracking_runner_success_sending_all_locations = 2131689659;

    private string() {}
  }

  public static final class style {
    public static final int ButtonAssociation = 2131755277;

    public static final int DefaultButton = 2131755281;

    public static final int DefaultButton_Green = 2131755282;

    public static final int DefaultButton_Red = 2131755283;

    public static final int DefaultProgressBar = 2131755284;

    public static final int DefaultTextStyle = 2131755285;

    public static final int DefaultTextStyle_Black = 2131755286;

    public static final int DefaultTextStyle_Black_Bold = 2131755287;

    public static final int DefaultTextStyle_Red = 2131755288;

    public static final int DefaultTextStyle_Red_Bold = 2131755289;

    public static final int DefaultTextStyle_White = 2131755290;

    public static final int DefaultTextStyle_White_Bold = 2131755291;

    public static final int TextStyleInfoWhite = 2131755525;

    public static final int Theme_SafeTrack = 2131755627;

    private style() {}
  }
}
