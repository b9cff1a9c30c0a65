/*
 * Part of the backend stand-in (stands in for the app's server): the main shell and home tab: banner, news, service rating, GPS frequency and upload, fence config.
 */
package backend;

class HomeRoutes {

    static void register() {
    }
}
