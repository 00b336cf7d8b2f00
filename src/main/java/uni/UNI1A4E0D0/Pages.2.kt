package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

/**
 * Japanese page titles, one mutable string field per page.
 */
class Pages: UTSJSONObject() {
	var play:String = "プレイ"
	var mine:String = "マイページ"
	var scenes:String = "ストーリー連動"
	var base:String = "基本操作"
	var chatSetting:String = "チャット設定"
	var editMyProfile:String = "プロフィール編集"
	var mate:String = "パートナー"
	var mateInformation:String = "パートナー情報"
	var discover:String = "コミュニティ"
	var networking:String = "ネットワーク設定"
	var audioClone:String = "音声クローン"
}
