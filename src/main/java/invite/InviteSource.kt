package invite

/** Where an invitation came from. */
enum class InviteSource { Link, Code }
