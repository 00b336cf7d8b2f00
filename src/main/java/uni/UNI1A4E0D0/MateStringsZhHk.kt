/*
 * Holds the Traditional Chinese (Hong Kong) texts for the companion screens as mutable String
 * properties on a UTSJSONObject subclass. Each property starts with a fixed default. The
 * constructor is internal, so instances can be created only inside this module. The class has no
 * methods, so callers read or overwrite the properties directly.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

// UI texts for the companion ("mate") pages.
class MateStringsZhHk internal constructor() : UTSJSONObject() {
    /**
     * Has the same text as moreActions further down, but the two are separate properties, so
     * editing one leaves the other unchanged.
     */
    var moreAction: String = "更多操作"
    var action1: String = "根據當前資訊新建伴侶"
    var action2: String = "將伴侶設定為私密伴侶(僅自己可見)"
    var action3: String = "設定為公開伴侶(他人可見)"
    var action4: String = "刪除伴侶"
    var deleteMateNotice: String = "確認删除伴侶？"

    var editMate: String = "編輯伴侶"
    var addMate: String = "新增伴侶"
    var all: String = "全部"
    var official: String = "官方"
    var square: String = "廣場"
    var mine: String = "我的"

    var create: String = "創建"

    /**
     * Has the same text as official above, yet is a separate property.
     */
    var officiallyProduced: String = "官方"
    var publicRole: String = "公開"
    var privateCharacter: String = "私密"
    var changeGender: String = "切換性別"
    var namePlaceholder: String = "請輸入伴侶暱稱"
    var TAsVoice: String = "TA的聲音"
    /**
     * Label strings like this one already end in a colon, so callers placing them before an input
     * need not add another.
     */
    var TAsName: String = "TA的名字:"
    var TAsNamePlaceholder: String = "請輸入TA的名字"
    var TAsGender: String = "TA的性別:"
    var male: String = "男"
    var female: String = "女"
    var defaultChatBackground: String = "默認聊天背景:"
    var TAsIdentity: String = "TA的身份:"
    var TAsIdentityPlaceholder: String = "請輸入TA的身份"
    var languageSelect: String = "語種選擇:"
    var TAsPrologue: String = "TA的開場白:"
    var characters: String = "文字"
    var voice: String = "語音"
    var TAsBirthday: String = "TA的生日:"
    var TAsCalled: String = "TA喜歡叫你:"
    var TAsCalledPlaceholder: String = "請輸入TA對你的稱呼"
    var detailedSettings: String = "詳細設定:"
    var detailedSettingsPlaceholder: String = "可以詳細描述下TA的一些細節,比如TA的一些性格和日常喜好,過多要素可能導致它判斷失誤"
    /**
     * `private` is a Kotlin modifier, so the property name is backticked, and the
     * JvmName annotations keep its JVM accessors named getPrivate and setPrivate.
     */
    @get:JvmName("getPrivate")
    @set:JvmName("setPrivate")
    var `private`: String = "私"
    var TAschatStyle: String = "TA的性格:"
    var chatStyle1: String = "清冷矜貴"
    var chatStyle2: String = "乖巧可人"
    var chatStyle3: String = "溫柔大方"
    var personalIntroduction: String = "個人介紹"
    var companionAlbum: String = "伴侶相冊"
    var sendMessage: String = "發消息"
    var addFriends: String = "加好友"
    var updateInfomation: String = "更新資訊"
    var startCreate: String = "開始創建"
    /**
     * These are five language names, and recordingTip3 lists the same five languages inside one
     * fixed sentence, so renaming one here does not change that tip.
     */
    var chinese: String = "中文"
    var yue: String = "粵語"
    var english: String = "英語"
    var japanese: String = "日語"
    var korean: String = "韓語"
    var listenToTheVoiceTest: String = "試聽語音"
    var regenerate: String = "重新生成"
    var generateSpeech: String = "生成語音"
    var nameWarnning: String = "先給TA起個名字吧！"
    var prologWarnning: String = "給TA想一段開場白吧！"
    /**
     * The escaped quotes wrap the same words as generateSpeech, so this tip repeats that text
     * literally, and changing generateSpeech does not update this string.
     */
    var prologAudioWarnning: String = "點擊\"生成語音\"，讓TA先把開場白說給你聽一遍哦~"
    var prev: String = "上一步"
    var next: String = "下一步"
    var chooseImage: String = "選擇圖片"
    var uploadError: String = "上傳出錯,點擊重試"
    var voiceSelect: String = "聲音選擇"
    var cloneVoice: String = "克隆聲音"
    var officiallyCharacter: String = "官方角色"
    var cloneCharacter: String = "克隆角色"
    var editCloneCharacterInformation: String = "編輯克隆角色資訊"
    var cloneNewCharacter: String = "克隆新角色"
    var soundSamples: String = "聲音樣本"
    var characterName: String = "角色名字"
    /**
     * The default name mentioned in this text is only words in the string; nothing in this class
     * assigns it to characterName.
     */
    var characterNamePlaceholder: String = "預設為:自訂角色"
    var characterSex: String = "角色性別"
    var characterDescription: String = "角色介紹"
    var characterDescriptionPlaceholder: String = "可以備註下當前角色的資訊"
    var deleteCharacterAudio: String = "確認刪除角色"
    var obtain: String = "獲取"
    var soundRecording: String = "聲音錄製"
    var recordingTitle: String = "請錄製以下這句話"
    var recordingText: String = "你知道嗎，今天下班回家的路上，我看到一隻小狗在追蝴蝶，真是太可愛了。"
    var recordingTip1: String = "請在儘量安靜的環境下錄製聲音"
    /**
     * The 10 to 15 second range is plain text inside the string; nothing here checks a recording's
     * length against it.
     */
    var recordingTip2: String = "請隨意說10-15秒的話語，主要體現您的聲音特性"
    var recordingTip3: String = "支援普通話，粵語，英語，日語，韓語"
    var recordingTip4: String = "當前聲音克隆處於測試階段，效果參差不齊，請見諒"
    var clickToRecording: String = "點擊開始錄製"
    var deleteSoundCharacter: String = "刪除聲音角色"
    var moreActions: String = "更多操作"
    var obtainWays: String = "獲取方式"
    var way1: String = "錄音"
    var way2: String = "系統檔案"
    var chooseVoiceFail: String = "選擇音頻失敗"
    var recordingFail: String = "錄音失敗"
    var pleaseChooseSoundSamples: String = "請選擇聲音樣本~"
    var noSound: String = "無聲音樣本"
    var promptText: String = "聲音樣本文字"
}
