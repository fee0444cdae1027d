/*
 * Stand-in backend (see ResidentServer): door-to-door recycling, waste bags and delivery records.
 */
package server;

class RecycleApi {

    RecycleApi(ResidentServer server) {
    }
}
