/*
 * Profile edit form state that takes its avatar, nickname and sex from auth.mine when constructed.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class MineEditForm : UTSJSONObject {
    var avatar: String;
    var nickname: String;
    var sex: Number;

    @Suppress("UNUSED_PARAMETER")
    constructor(auth: Auth){
        avatar = auth.mine.avatar;
        nickname = auth.mine.nickname;
        sex = auth.mine.sex;
    }
}
