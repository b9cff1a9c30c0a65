/*
 * Part of the backend stand-in (stands in for the app's server): booking orders, address book, carriers, goods and services.
 */
package backend;

class BookingRoutes {

    static void register() {
    }
}
