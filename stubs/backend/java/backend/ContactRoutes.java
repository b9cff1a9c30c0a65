/*
 * Part of the backend stand-in (stands in for the app's server): contacts, messages and the area table.
 */
package backend;

class ContactRoutes {

    static void register() {
    }
}
