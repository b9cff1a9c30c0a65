/*
 * Part of the backend stand-in (stands in for the app's server): seller orders, waybills (hand-over, receive, sign-off, evaluation) and their details.
 */
package backend;

class WaybillRoutes {

    static void register() {
    }
}
