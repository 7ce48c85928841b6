package config

/**
 * The login module's configuration (layouts, agreement text and links, status bar, mobile login)
 * and the current user, set at start-up and after each login.
 */
object AppConfig {

    private var loginWxLayoutId = 0
    private var loginMobileLayoutId = 0
    private var userInfoLayoutId = 0
    private var eulaContent = ""
    private var eulaLinkColor = "#000000"
    private var userAgreementUrl = ""
    private var privacyPolicyUrl = ""
    private var darkStatusBar = true
    private var mobileLoginEnabled = false
    private var userName = ""
    private var userId = ""

    /**
     * @param eulaContent the agreement line, three parts split by ';': text, user agreement, privacy policy
     */
    fun setLoginConfig(
        loginWxLayoutId: Int,
        loginMobileLayoutId: Int,
        userInfoLayoutId: Int,
        eulaContent: String,
        eulaLinkColor: String,
        userAgreementUrl: String,
        privacyPolicyUrl: String,
        darkStatusBar: Boolean,
        mobileLoginEnabled: Boolean
    ) {
        this.loginWxLayoutId = loginWxLayoutId
        this.loginMobileLayoutId = loginMobileLayoutId
        this.userInfoLayoutId = userInfoLayoutId
        this.eulaContent = eulaContent
        this.eulaLinkColor = eulaLinkColor
        this.userAgreementUrl = userAgreementUrl
        this.privacyPolicyUrl = privacyPolicyUrl
        this.darkStatusBar = darkStatusBar
        this.mobileLoginEnabled = mobileLoginEnabled
    }

    fun setUserInfo(userName: String, userId: String) {
        this.userName = userName
        this.userId = userId
    }

    fun loginWxLayoutId(): Int = loginWxLayoutId

    fun loginMobileLayoutId(): Int = loginMobileLayoutId

    fun userInfoLayoutId(): Int = userInfoLayoutId

    fun eulaContent(): String = eulaContent

    fun eulaLinkColor(): String = eulaLinkColor

    fun userAgreementUrl(): String = userAgreementUrl

    fun privacyPolicyUrl(): String = privacyPolicyUrl

    fun isDarkStatusBar(): Boolean = darkStatusBar

    fun isMobileLoginEnabled(): Boolean = mobileLoginEnabled

    fun userName(): String = userName

    fun userId(): String = userId
}
