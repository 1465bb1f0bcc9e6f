/*
 * Holds the on-screen labels as global mutable strings that start out in English and are swapped
 * in place by per-language setters. lanSetUp chooses the setter from a language code, and other
 * code reads the fields afterwards. A change therefore shows up only where labels are read after
 * the call. The fields live in process memory and are not stored anywhere, so the chosen language
 * has to be applied again after a restart.
 */
package com.zentator.bigposcds.global

object StringFile {
    /*
 *  display strings for the selected language
 */
    var preparing_txt = "Preparing"
    /**
     * These initial values match what engLan assigns, so before any lanSetUp call the labels read
     * English.
     */
    var ready_txt = "Ready"
    var please_try_after_some_time = "Data are syncing, please try again after sync completed."
    var tag_number_txt = "Tag No"
    var Queue_No_txt = "Queue No"
    var Table_txt = "Table"
    var order_number_txt = "Order No"
    var ip_address = "IP address :"

    var Change_Language_txt = "Change Language"
    var Cancel_txt = "Cancel"
    var Done_txt = "DONE"
    /**
     * Resets all eleven labels to the English defaults, which is how a switch back from another
     * language takes effect.
     */
    fun engLan(){
        ip_address ="IP address :"
        preparing_txt ="Preparing"
        ready_txt = "Ready"
        please_try_after_some_time="Data are syncing, please try again after sync completed."
        tag_number_txt ="Tag No"
        Queue_No_txt = "Queue No"
        Table_txt ="Table"
        order_number_txt ="Order No"
        Change_Language_txt ="Change Language"
        Cancel_txt ="Cancel"
        Done_txt ="DONE"

    }

    /**
     * This setter, like the other filled-in language setters, overwrites every label, so no text
     * from the previous language remains after it runs.
     */
    fun simlifyChinesLan(){
        ip_address ="IP地址："
        preparing_txt ="准备中"
        ready_txt ="就绪"
        please_try_after_some_time="数据正在同步，请在同步完成后重试。"
        tag_number_txt ="标签号"
        Queue_No_txt ="队列号"
        Table_txt ="桌子"
        order_number_txt ="订单号"
        Change_Language_txt ="更换语言"
        Cancel_txt ="取消"
        Done_txt ="完毕"

    }

    fun thaiLan(){
        ip_address ="ที่อยู่ IP :"
        preparing_txt ="กำลังเตรียม"
        ready_txt = "พร้อม"
        please_try_after_some_time="กำลังซิงค์ข้อมูล โปรดลองอีกครั้งหลังจากซิงค์เสร็จสิ้น"
        tag_number_txt ="หมายเลขแท็ก"
        Queue_No_txt = "หมายเลขคิว"
        Table_txt ="โต๊ะ"
        order_number_txt ="หมายเลขคำสั่งซื้อ"
        Change_Language_txt ="เปลี่ยนภาษา"
        Cancel_txt ="ยกเลิก"
        Done_txt ="เสร็จสิ้น"

    }

    fun vietnamLan(){
        ip_address = "Địa chỉ IP :"
        preparing_txt = "Chuẩn bị"
        ready_txt = "Sẵn sàng"
        please_try_after_some_time="Dữ liệu đang đồng bộ, vui lòng thử lại sau khi đồng bộ xong."
        tag_number_txt ="Số thẻ"
        Queue_No_txt = "Số hàng đợi"
        Table_txt="Bảng"
        order_number_txt ="Số đơn hàng"
        Change_Language_txt ="Thay đổi ngôn ngữ"
        Cancel_txt ="Hủy bỏ"
        Done_txt ="LÀM XONG"

    }

    fun indonesiaLan(){
        ip_address ="Alamat IP :"
        preparing_txt= "Persiapan"
        ready_txt ="Siap"
        please_try_after_some_time="Data sedang disinkronkan, silakan coba lagi setelah sinkronisasi selesai."
        tag_number_txt ="Nomor Tag"
        Queue_No_txt ="Nomor Antrian"
        Table_txt ="Tabel"
        order_number_txt ="Nomor Pesanan"
        Change_Language_txt ="Tukar Bahasa"
        Cancel_txt ="Membatalkan"
        Done_txt ="selesai"

    }

    /**
     * Shares the IP address and table labels with the simplified set; the other labels use
     * traditional characters.
     */
    fun ChaniseTrandinalLan(){
        ip_address ="IP地址："
        preparing_txt ="準備中"
        ready_txt ="就緒"
        please_try_after_some_time="數據正在同步，請在同步完成後重試。"
        tag_number_txt ="標籤號"
        Queue_No_txt ="隊列號"
        Table_txt ="桌子"
        order_number_txt ="訂單號"
        Change_Language_txt ="更換語言"
        Cancel_txt ="取消"
        Done_txt ="完畢"


    }

    fun JapnLan(){
        ip_address ="IPアドレス："
        preparing_txt ="準備中"
        ready_txt ="準備完了"
        please_try_after_some_time="データを同期しています。同期が完了してから再試行してください。"
        tag_number_txt ="タグ番号"
        Queue_No_txt ="キュー番号"
        Table_txt ="テーブル"
        order_number_txt ="注文番号"
        Change_Language_txt ="言語を変えてください"
        Cancel_txt ="キャンセル"
        Done_txt ="完了"
    }

    fun urduLan(){
        // Unlike the other labels, this one is written with escape sequences; it still assigns the
        // same field as every other setter.
        ip_address ="\u0622\u0626\u06cc \u067e\u06cc \u0627\u06cc\u0688\u0631\u06cc\u0633:"
        preparing_txt ="تیار کرنا"
        ready_txt =   "تیار"
        please_try_after_some_time="ڈیٹا مطابقت پذیر ہو رہا ہے، براہ کرم مطابقت پذیری مکمل ہونے کے بعد دوبارہ کوشش کریں۔"
        tag_number_txt = "ٹیگ نمبر"
        Queue_No_txt =   "قطار نمبر"
        Table_txt =      "ٹیبل"
        order_number_txt ="آرڈر نمبر"
        Change_Language_txt = "زبان تبدیل کریں"
        Done_txt = "ہو گیا"
        Cancel_txt="منسوخ کریں۔"

    }

    fun bmelayu(){
        ip_address ="Alamat IP :"
        preparing_txt="Menyediakan"
        ready_txt ="Tersedia"
        please_try_after_some_time="Maklumat sedang diselaraskan, sila cuba lagi selepas penyelarasan selesai."
        tag_number_txt="No Tag"
        Queue_No_txt="No Giliran"
        Table_txt ="Meja"
        order_number_txt="No pesanan"
        Change_Language_txt="Tukar Bahasa"
        Done_txt="SELESAI"
        Cancel_txt="Batal"
    }

    /**
     * Matches the code exactly and case-sensitively. "en", "en-gb" and "ar" all give English. Any
     * code not listed, such as "fr", leaves the current labels untouched, so lanSetUp("th")
     * followed by lanSetUp("fr") keeps Thai.
     */
    fun lanSetUp(lanType: String){
        when(lanType){
            "en","en-gb","ar"-> engLan()
            "zh_hans"-> simlifyChinesLan()
            "zh_hant"-> ChaniseTrandinalLan()
            "ja"->JapnLan()
            "vi"->vietnamLan()
            "km"->khmerLan()
            "kor"->koreanLan()
            "th"->thaiLan()
            "urd"->urduLan()
            "bmelayu_my"->bmelayu()
            "id"->indonesiaLan()
        }
    }
    /**
     * Empty body: choosing "km" changes nothing, so the labels stay in whatever language was set
     * before, or English at start.
     */
    fun khmerLan(){

    }

    /**
     * The same applies to "kor": calling this keeps the previous labels.
     */
    fun koreanLan(){

    }

}
