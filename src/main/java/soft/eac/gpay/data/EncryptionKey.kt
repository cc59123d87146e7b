package soft.eac.gpay.data

/**
 * A DIRECT tokenization key: its protocol version (type, e.g. "ECv2") and the base64 public key.
 */
class EncryptionKey(val type: String, val value: String)
