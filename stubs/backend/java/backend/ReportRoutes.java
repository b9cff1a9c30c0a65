/*
 * Part of the backend stand-in (stands in for the app's server): reports, statistics and warnings.
 */
package backend;

class ReportRoutes {

    static void register() {
    }
}
