/*
 * Lists the server endpoints the app calls, kept as static strings that any screen can use to
 * build a request. Most end in a query separator or an open parameter such as "?id=", and callers
 * append the value directly. For example, the archive screen appends "start=...&end=..." to
 * URL_GET_ARSIP.
 */
package com.example.efiling.app;

public class AppConfig {
    public static String URL_LOGIN 						= "http://docs.example/api/get_login/YOUR_API_KEY?";
    public static String URL_REGISTER_DEVICE 			= "http://docs.example/FcmExample/RegisterDevice.php";
    public static String URL_GET_PEGAWAI 	        	= "http://office.example/api/get_all_people/YOUR_API_KEY";
    public static String URL_GET_INBOX                  = "http://office.example/api/inbox/YOUR_API_KEY?id=";
    public static String URL_GET_INBOX_DETAIL           = "http://office.example/api/inbox_det/YOUR_API_KEY?NId=";
    public static String URL_BACA_NASKAH                = "http://docs.example/api/read/YOUR_API_KEY?id=";
    public static String URL_GET_OUTBOX                 = "http://office.example/api/outbox/YOUR_API_KEY?id=";
    public static String URL_GET_OUTBOX_DETAIL          = "http://office.example/api/outbox_det/YOUR_API_KEY?File=";
    public static String URL_GET_DISPOSISI              = "http://office.example/api/dispo/YOUR_API_KEY?id=";
    public static String URL_GET_DISPOSISI_DETAIL       = "http://office.example/api/dispo_det/YOUR_API_KEY?NId=";
    public static String URL_HISTORY                    = "http://office.example/api/history_dispo/YOUR_API_KEY?NId=";
    /**
     * URL_SEND_SELESAI and URL_SEND_DISPOSISI_FROM_INBOX hold the same string, so both actions
     * reach one endpoint with the id appended.
     */
    public static String URL_SEND_SELESAI               = "http://office.example/api/sent_dispo/YOUR_API_KEY?id=";
    public static String URL_MAKE_DISPOSISI             = "http://office.example/api/disposisi/YOUR_API_KEY?id=";
    public static String URL_SEND_DISPOSISI_FROM_INBOX  = "http://office.example/api/sent_dispo/YOUR_API_KEY?id=";
    public static String URL_GET_ARSIP                  = "http://docs.example/api/arsip/YOUR_API_KEY?";
    public static String URL_GET_DETAIL_ARSIP           = "http://docs.example/api/arsip_det/YOUR_API_KEY?IdBerkas=";
    /**
     * Like URL_GET_PEGAWAI and URL_REGISTER_DEVICE, these two have no trailing query part, so they
     * are complete addresses rather than prefixes waiting for a value.
     */
    public static String URL_POST_KOREKSI  	            = "http://office.example/api/cetak1901/YOUR_API_KEY";
    public static String URL_POST_SETUJUI  	            = "http://office.example/api/setujui/YOUR_API_KEY";
}
