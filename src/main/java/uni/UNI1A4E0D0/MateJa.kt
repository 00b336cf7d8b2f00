/*
 * Holds the Japanese texts of the partner screens as String properties of a UTSJSONObject
 * subclass: the partner list and its actions, character creation and editing, and voice selection,
 * cloning and recording. Each property only has a fixed initial value; nothing in this class reads
 * or changes it.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class MateJa: UTSJSONObject() {
	var moreAction: String = "その他の操作"
	var action1: String = "現在の情報から新しいパートナーを作成"
	var action2: String = "プライベートパートナーに設定（自分のみ表示）"
	var action3: String = "公開パートナーに設定（他人も表示）"
	/**
	 * action4 and deleteMateNotice are separate keys, so changing the action label leaves the
	 * confirmation question as it is.
	 */
	var action4: String = "パートナーを削除"
	var deleteMateNotice: String = "パートナーの削除を確認しますか？"
	var editMate: String = "パートナー編集"
	var addMate: String = "パートナー追加"
	
	/**
	 * Filter and badge labels for the partner list; privateCharacter holds the same text as
	 * `private` further down, and each has to be edited on its own.
	 */
	var all: String = "全て"
	var official: String = "公式"
	var square: String = "広場"
	var mine: String = "自分の"
	var create: String = "作成"
	var officiallyProduced: String = "公式制作"
	var publicRole: String = "公開"
	var privateCharacter: String = "非公開"
	
	//create character
	var changeGender: String = "性別を切り替える"
	var namePlaceholder: String = "パートナーのニックネームを入力してください"
	var TAsVoice: String = "彼らの声"
	/**
	 * Labels such as this one keep their trailing ":" inside the string, so a view showing them
	 * adds no colon of its own.
	 */
	var TAsName: String = "彼らの名前:"
	var TAsNamePlaceholder: String = "名前を入力してください"
	var TAsGender: String = "彼らの性別:"
	var male: String = "男性"
	var female: String = "女性"
	var defaultChatBackground: String = "デフォルトチャット背景:"
	var TAsIdentity: String = "彼らの身分:"
	var TAsIdentityPlaceholder: String = "身分を入力してください"
	var languageSelect: String = "言語選択:"
	var TAsPrologue: String = "彼らのオープニング:"
	var characters: String = "テキスト"
	var voice: String = "音声"
	var TAsBirthday: String = "彼らの誕生日:"
	var TAsCalled: String = "彼らがあなたを呼ぶ名前:"
	var TAsCalledPlaceholder: String = "呼び名を入力してください"
	var detailedSettings: String = "詳細設定:"
	var detailedSettingsPlaceholder: String = "性格や日常の好みなど、詳細を記述できます。要素が多すぎると誤判断を招く可能性があります"
	/**
	 * Backticks are needed because private is a Kotlin keyword; the key is still private.
	 */
	var `private`: String = "非公開"
	var TAschatStyle: String = "彼らの性格:"
	var chatStyle1: String = "クールで高貴"
	var chatStyle2: String = "可愛らしい"
	var chatStyle3: String = "優しく寛大"
	var personalIntroduction: String = "自己紹介"
	var companionAlbum: String = "パートナーアルバム"
	var sendMessage: String = "メッセージを送る"
	var addFriends: String = "友達追加"
	var updateInfomation: String = "情報更新"
	var startCreate: String = "作成開始"
	var chinese: String = "中国語"
	var yue: String = "広東語"
	var english: String = "英語"
	var japanese: String = "日本語"
	var korean: String = "韓国語"
	var listenToTheVoiceTest: String = "音声サンプルを聞く"
	var regenerate: String = "再生成"
	var generateSpeech: String = "音声生成"
	/**
	 * These three warnings use the key spelling nameWarnning, prologWarnning and
	 * prologAudioWarnning, and a lookup must use that exact spelling.
	 */
	var nameWarnning: String = "まず名前を付けてください！"
	var prologWarnning: String = "オープニングを作成してください！"
	var prologAudioWarnning: String = "「音声生成」をクリックして、まずオープニングを聞いてみましょう~"
	var prev: String = "前へ"
	var next: String = "次へ"
	
	//edit character
	var chooseImage: String = "画像選択"
	var uploadError: String = "アップロードエラー、クリックして再試行"
	
	//Select Voice
	var voiceSelect: String = "音声選択"
	var cloneVoice: String = "音声クローン"
	var officiallyCharacter: String = "公式キャラ"
	var cloneCharacter: String = "キャラクタークローン"
	var editCloneCharacterInformation: String = "クローンキャラ情報編集"
	var cloneNewCharacter: String = "新しいキャラをクローン"
	
	var soundSamples: String = "音声サンプル"
	var characterName: String = "キャラ名"
	var characterNamePlaceholder: String = "デフォルト: カスタムキャラ"
	var characterSex: String = "キャラの性別"
	var characterDescription: String = "キャラ紹介"
	var characterDescriptionPlaceholder: String = "このキャラについてメモできます"
	var deleteCharacterAudio: String = "キャラクター削除確認"
	var obtain: String = "取得"
	var soundRecording: String = "音声録音"
	var recordingTitle: String = "次の文章を録音してください"
	/**
	 * The sentence the user reads aloud when recording a voice sample, under the heading
	 * recordingTitle.
	 */
	var recordingText: String = "今日仕事帰りに、蝶を追いかける子犬を見かけました。本当に可愛かったです。"
	var recordingTip1: String = "静かな環境で録音してください"
	/**
	 * The range "10-15" is plain text here; nothing in this class measures or enforces the length
	 * of a recording.
	 */
	var recordingTip2: String = "10-15秒自由に話して、声の特徴を表現してください"
	var recordingTip3: String = "北京語、広東語、英語、日本語、韓国語に対応"
	var recordingTip4: String = "音声クローンはテスト段階で、結果にばらつきがあります。ご了承ください"
	var clickToRecording: String = "クリックして録音開始"
	var deleteSoundCharacter: String = "音声キャラ削除"
	/**
	 * moreActions has the same text as moreAction at the top of the class but is a different key.
	 */
	var moreActions: String = "その他の操作"
	var obtainWays: String = "取得方法"
	var way1: String = "録音"
	var way2: String = "システムファイル"
	var chooseVoiceFail: String = "音声選択失敗"
	var recordingFail: String = "録音失敗"
	var pleaseChooseSoundSamples: String = "音声サンプルを選択してください~"
	var noSound: String = "音声サンプルなし"
	var promptText: String = "音声サンプルテキスト"
}
