/*
 * Groups the Japanese chat-screen labels as mutable strings on a UTSJSONObject. These cover
 * session settings, messages, reply modes and backgrounds, with two nested text groups for
 * blue-flag modes and call status.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class ChatTextsJa (): UTSJSONObject() {
    var chatList: String = "チャットリスト"
    var sceneList: String = "シーンリスト"
    var sessionSettings: String = "チャット設定"
    var messageRecording: String = "メッセージ履歴"
    var setAsPrimaryPartner: String = "メインパートナーに設定"
    var deleteSession: String = "チャット削除"
    var deleteSessionNotice: String = "チャット履歴と好感度が削除されます"
    var replyMethod: String = "返信方法"
    var random: String = "ランダム"
    var characters: String = "テキスト"
    var voice: String = "音声"
    var doNotShowActionDescription: String = "アクション説明を非表示（括弧内）"
    var switchChatBackground: String = "チャット背景変更"
    var selectFromPartnerAlbum: String = "パートナーアルバムから選択"
    var selectFromLocalAlbum: String = "ローカルアルバムから選択"
    var send: String = "送信"
    var yesterday: String = "昨日"
    var deleteMessage: String = "メッセージ削除"
    var likeMessage: String = "メッセージをいいね"
    var replyAgain: String = "再返信"
    var editMessage: String = "メッセージ編集"
    var emptyDesc: String = "ここであなただけの彼/彼女を見つけてほしい"
    /**
     * Each ChatTextsJa builds its own BlueFlagTexts, so editing one instance's labels leaves the
     * others alone.
     */
    var blueFlag: BlueFlagTexts = BlueFlagTexts()
    /**
     * Also built fresh per instance; chat screens read call-state wording through this field.
     */
    var callStatus: CallStatusTexts = CallStatusTexts()
}
