/*
 * Holds the default Chinese display strings for the companion screens: the list filters and
 * actions, the create and edit form, the voice picker, and the voice-clone recording flow. Each
 * string is a mutable var, so a caller can replace any text on an instance. Form labels,
 * placeholders and warnings are grouped by the field they belong to.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

/**
 * Extends UTSJSONObject, so an instance can be passed wherever that JSON object type is expected
 * while still giving typed property access.
 */
class MateTexts: UTSJSONObject() {
    /**
     * Holds the same text as moreActions further down, so a change to one does not reach the
     * other.
     */
    var moreAction: String = "更多操作"
    var action1: String = "根据当前信息新建伴侣"
    var action2: String = "将伴侣设置为私密伴侣(仅自己可见)"
    var action3: String = "设置为公开伴侣(他人可见)"
    var action4: String = "删除伴侣"
    var deleteMateNotice: String = "确认删除伴侣？"
    var editMate: String = "编辑伴侣"
    var addMate: String = "新增伴侣"
    var all: String = "全部"
    var official: String = "官方"
    var square: String = "广场"
    var mine: String = "我的"
    var create: String = "创建"
    /**
     * Shares its text with official above, although the two are separate properties.
     */
    var officiallyProduced: String = "官方"
    var publicRole: String = "公开"
    var privateCharacter: String = "私密"
    var changeGender: String = "切换性别"
    var namePlaceholder: String = "请输入伴侣昵称"
    var TAsVoice: String = "TA的声音"
    var TAsName: String = "TA的名字:"
    var TAsNamePlaceholder: String = "请输入TA的名字"
    var TAsGender: String = "TA的性别:"
    var male: String = "男"
    var female: String = "女"
    var defaultChatBackground: String = "默认聊天背景:"
    var TAsIdentity: String = "TA的身份:"
    var TAsIdentityPlaceholder: String = "请输入TA的身份"
    var languageSelect: String = "语种选择:"
    var TAsPrologue: String = "TA的开场白:"
    var characters: String = "文字"
    var voice: String = "语音"
    var TAsBirthday: String = "TA的生日:"
    var TAsCalled: String = "TA喜欢叫你:"
    var TAsCalledPlaceholder: String = "请输入TA对你的称呼"
    var detailedSettings: String = "详细设定:"
    var detailedSettingsPlaceholder: String = "可以详细描述下TA的一些细节,比如TA的一些性格和日常喜好,过多要素可能导致它判断失误"
    /**
     * The backticks let the Kotlin modifier word serve as a property name.
     */
    var `private`: String = "私"
    var TAschatStyle: String = "TA的性格:"
    /**
     * chatStyle1 to chatStyle3 are the numbered choices shown under the TAschatStyle label.
     */
    var chatStyle1: String = "清冷矜贵"
    var chatStyle2: String = "乖巧可人"
    var chatStyle3: String = "温柔大方"
    var personalIntroduction: String = "个人介绍"
    var companionAlbum: String = "伴侣相册"
    var sendMessage: String = "发消息"
    var addFriends: String = "加好友"
    var updateInfomation: String = "更新信息"
    var startCreate: String = "开始创建"
    /**
     * These five language names are the choices under languageSelect.
     */
    var chinese: String = "中文"
    var yue: String = "粤语"
    var english: String = "英语"
    var japanese: String = "日语"
    var korean: String = "韩语"
    var listenToTheVoiceTest: String = "试听语音"
    var regenerate:String = "重新生成"
    var generateSpeech:String = "生成语音"
    var nameWarnning:String = "先给TA起个名字吧！"
    var prologWarnning:String = "给TA想一段开场白吧！"
    /**
     * The escaped quotes embed the generateSpeech button text in this warning, so a change to that
     * label should be copied here.
     */
    var prologAudioWarnning:String = "点击\"生成语音\"，让TA先把开场白说给你听一遍哦~"
    var prev:String = "上一步"
    var next:String = "下一步"
    var chooseImage:String = "选择图片"
    var uploadError:String = "上传出错,点击重试"
    var voiceSelect: String = "声音选择"
    var cloneVoice: String = "克隆声音"
    var officiallyCharacter: String = "官方角色"
    var cloneCharacter: String = "克隆角色"
    var editCloneCharacterInformation: String = "编辑克隆角色信息"
    var cloneNewCharacter: String = "克隆新角色"
    var soundSamples: String = "声音样本"
    var characterName: String = "角色名字"
    var characterNamePlaceholder: String = "默认为:自定义角色"
    var characterSex: String = "角色性别"
    var characterDescription: String = "角色介绍"
    var characterDescriptionPlaceholder: String = "可以备注下当前角色的信息"
    var deleteCharacterAudio: String = "确定销毁角色"
    var obtain: String = "获取"
    var soundRecording: String = "声音录制"
    var recordingTitle: String = "请录制以下这句话"
    var recordingText: String = "你知道吗，今天下班回家的路上，我看到一只小狗在追蝴蝶，真是太可爱了。"
    var recordingTip1: String = "请在尽量安静的环境下录制声音"
    var recordingTip2: String = "请随意说10-15秒的话语，主要体现您的声音特性"
    /**
     * Lists the same languages as the language choices above.
     */
    var recordingTip3: String = "支持普通话，粤语，英语，日语，韩语"
    var recordingTip4: String = "当前声音克隆处于测试阶段，效果参差不齐，请见谅"
    var clickToRecording: String = "点击开始录制"
    var deleteSoundCharacter: String = "删除声音角色"
    var moreActions: String = "更多操作"
    var obtainWays: String = "获取方式"
    /**
     * way1 and way2 are the two choices under obtainWays: recording live or picking a system file.
     */
    var way1: String = "录音"
    var way2: String = "系统文件"
    var chooseVoiceFail: String = "选择视频失败"
    var recordingFail: String = "录音失败"
    var pleaseChooseSoundSamples: String = "请选择声音样本~"
    var noSound: String = "暂无声音样本"
    /**
     * The label for the sample sentence read during recording.
     */
    var promptText:String = "声音样本文字"

}
