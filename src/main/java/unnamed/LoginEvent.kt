package unnamed

/** The login state changed (0 WeChat login, 1 phone bound, -1 logged out). */
class LoginEvent(val type: Int)
