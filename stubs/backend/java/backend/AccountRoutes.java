/*
 * Part of the backend stand-in (stands in for the app's server): account entry: privacy page, first login, forgotten password, partner address, PC login.
 */
package backend;

class AccountRoutes {

    static void register() {
    }
}
