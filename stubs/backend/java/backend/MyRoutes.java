/*
 * Part of the backend stand-in (stands in for the app's server): the My area: account, settings, sub-accounts, feedback.
 */
package backend;

class MyRoutes {

    static void register() {
    }
}
