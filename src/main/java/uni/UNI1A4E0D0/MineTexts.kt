/*
 * Holds the display texts for the personal profile page and its account-editing dialogs as one
 * object whose fields each default to a Simplified Chinese string. Every field is a mutable
 * String, so a caller can overwrite any entry, for example with another language, without building
 * a new object. The class declares no methods and takes no constructor arguments, so a bare
 * MineTexts() already carries every default below.
 */
package uni.UNI1A4E0D0

import io.dcloud.uts.UTSJSONObject

class MineTexts : UTSJSONObject() {
    var notLoggedIn: String = "未登录"; // 未登录
    var membershipLevel: String = "普通用户"; // 会员等级
    var clickToLogin: String = "点击登录"; // 点击登录提示

    var packageList: String = "套餐列表"; // 套餐列表标题
    var bgMusic: String = "背景音乐"; // 背景音乐
    var dayMode: String = "白昼模式"; // 白天模式
    var checkUpdate: String = "检查更新"; // 检查更新
    var language: String = "语言"; // 语言选择
    var logout: String = "退出登录"; // 退出登录按钮
    var confirmLogout: String = "确认退出登录"; // 退出登录确认弹窗内容
    var cancelAccount: String = "注销帐号"; // 注销帐号按钮

    var editMyInfo: String = "编辑"; // 编辑资料标题
    var clickToChangeAvatar: String = "点击头像可更换"; // 头像提示
    var nickname: String = "昵称"; // 昵称字段
    var nicknamePlaceholder: String = "请输入昵称"; // 昵称占位符
    var gender: String = "性别"; // 性别字段
    var male: String = "男"; // 男
    var female: String = "女"; // 女
    var secrecy: String = "保密"; // 保密
    var email: String = "邮箱"; // 邮箱字段
    var notBindingEmail: String = "暂未绑定邮箱"; // 未绑定邮箱占位符
    /**
     * Prompt for when an action needs an email and none is bound, while notBindingEmail is the
     * field placeholder for that same state.
     */
    var pleaseBindYourEmail: String = "请先绑定邮箱哦";
    var bindEmail: String = "绑定邮箱"; // 绑定邮箱标题
    var changeEmail: String = "修改邮箱"; // 修改邮箱标题
    var phoneNumber: String = "手机号"; // 手机号字段
    /**
     * A fixed example that is not computed from any real number; it shows the masking pattern of
     * three leading digits, four asterisks and four trailing digits.
     */
    var maskedPhoneNumber: String = "130****0000"; // 脱敏手机号占位符
    var notBindingPhoneNumber: String = "暂未绑定手机号"; // 未绑定手机号占位符
    /**
     * Phone counterpart of pleaseBindYourEmail.
     */
    var pleaseBindYourPhoneNumber: String = "请先绑定手机号哦";
    var bindPhoneNumber: String = "绑定手机号"; // 绑定手机号标题
    var changePhoneNumber: String = "修改手机号"; // 修改手机号标题
    var password: String = "密码"; // 密码字段
    /**
     * Always ten asterisks whatever the real password is, so this text reveals nothing about the
     * password's length.
     */
    var maskedPassword: String = "**********"; // 脱敏密码占位符
    var changePassword: String = "修改密码"; // 修改密码标题
    var thirdPartyAccountAssociation: String = "第三方账号关联"; // 第三方账号关联标题
    var bind: String = "绑定"; // 绑定
    var wx: String = "微信"; // 微信
    var wxBind: String = "微信绑定"; // 微信绑定弹窗标题
    var facebook: String = "facebook"; // Facebook
    var developing: String = "功能开发中~"; // 功能开发中提示
    var wxBindSuccessed: String = "微信绑定成功"; // 微信绑定成功提示
    var wxBindFailed: String = "微信绑定失败"; // 微信绑定失败提示

    var updateInfo: String = "更新信息"; // 更新信息标题
    var changeLanguage: String = "切换语言"; // 切换语言标题
    /**
     * These language names are display labels written in Simplified Chinese, not locale codes.
     */
    var simplifiedChinese: String = "中文"; // 中文
    var english: String = "英语"; // 英语
    var japanese: String = "日语"; // 日语
    var korean: String = "韩语"; // 韩语
    var traditionalChinese: String = "中文(繁体)"; // 中文(繁体)

    var modifyAvatar: String = "修改头像"; // 修改头像标题
    var uploadHint: String = "点击头像可上传自定义图片"; // 上传提示
    var defaultAvatars: String = "平台预设头像"; // 默认头像分类

    /**
     * Same default text as changeEmail, but a separate field, so the dialog title and the menu
     * label can be changed independently.
     */
    var changeEmailTitle: String = "修改邮箱"; // 修改邮箱标题
    var newEmailLabel: String = "新邮箱："; // 新邮箱标签
    var emailFormatHint: String = "请输入正确格式的邮箱"; // 邮箱格式提示
    var emailHasBeenAssigned: String = "此邮箱已经绑定了用户哦，换个试试呗~"; // 邮箱已被占用提示
    var emailUpdatedSuccessfully: String = "邮箱更新成功!"; // 邮箱更新成功提示
    var changePhoneTitle: String = "修改手机号"; // 修改手机号标题
    var newPhoneLabel: String = "新手机号："; // 新手机号标签
    var phoneFormatHint: String = "请输入正确格式的手机号"; // 手机号格式提示
    var phoneNumberHasBeenAssigned: String = "此手机号已经绑定了用户哦，换个试试呗~"; // 手机号已被占用提示
    /**
     * Phone counterpart of emailUpdatedSuccessfully.
     */
    var phoneNumberUpdatedSuccessfully: String = "手机号更新成功!";
    var verificationCodeLabel: String = "验证码："; // 验证码标签
    var getVerificationCode: String = "获取验证码"; // 获取验证码按钮文本
    var verificationCodeHasBeenSent: String = "验证码已发送"; // 验证码已发送按钮文本
    var codeFormatHint: String = "请输入正确的六位数字验证码"; // 验证码格式提示
    var changePasswordTitle: String = "修改密码"; // 修改密码标题
    var passwordLabel: String = "密码："; // 密码标签
    var passwordFormatHint: String = "密码仅能包含字母数字和常用符号"; // 密码格式提示
    var confirmPasswordLabel: String = "确认密码："; // 确认密码标签
    var passwordMismatchError: String = "两次输入的密码不一致"; // 密码不一致错误提示
    var passwordUpdatedSuccessfully: String = "密码更新成功!"; // 密码更新成功提示

    /**
     * A standalone notice with no paired field, saying the service is in a free public test with
     * no membership.
     */
    var freeTestTip: String = "当前处于免费公测阶段，不做会员制，尽情体验吧~";

    var myMate: String = "我的角色"; // 我的角色
    var myVoice: String = "我的音色"; // 我的音色


}
