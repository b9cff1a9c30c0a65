/*
 * Part of the backend stand-in (stands in for the app's server): freight settlement.
 */
package backend;

class SettlementRoutes {

    static void register() {
    }
}
