package app.login.model

/**
 * A gender as the account API takes it (value: 1 male, 2 female, 0 everyone). The order follows
 * model.Gender of dialog/GenderDialog (ordinal 1 female, 2 male, any other everyone).
 */
enum class Gender(val value: Int) {
    UNKNOWN(0),
    FEMALE(2),
    MALE(1)
}
