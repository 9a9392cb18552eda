/*
 * Defines a closed set of three login-related actions, whose ordinals follow declaration order.
 */
package unnamed

enum class LoginAction{
    LOGIN, SIGN_UP, FORGOT_PASSWORD
}
