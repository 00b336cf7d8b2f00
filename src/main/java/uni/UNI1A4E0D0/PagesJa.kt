/*
 * Holds Japanese page-title text on a UTSJSONObject subclass, and uses the same field names as
 * PagesKo, so one key gives the matching title in either language.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

/**
 * Japanese page titles, one mutable string field per page.
 */
class PagesJa: UTSJSONObject() {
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
	var chatRoom:String = "チャット"
	/**
	 * These five keys are Han-character identifiers, spelled exactly as in PagesKo.
	 */
	var 编辑伴侣:String = "パートナー編集"
	var 伴侣相册:String = "パートナーアルバム"
	var 伴侣空间:String = "パートナー空間"
	var 套餐订购:String = "プラン購入"
	var 小推推:String = "エージェント"
}
