/*
 * Stand-in backend (see ResidentServer): the find tab and reported events.
 */
package server;

class FindApi {

    FindApi(ResidentServer server) {
    }
}
