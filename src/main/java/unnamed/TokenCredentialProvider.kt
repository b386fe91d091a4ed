package unnamed

/** The temporary keys the storage gives for uploads (from the server's upload parameters). */
class TokenCredentialProvider(val accessKeyId: String?, val secretKeyId: String?, val securityToken: String?)
