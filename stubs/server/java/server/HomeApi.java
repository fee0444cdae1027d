/*
 * Stand-in backend (see ResidentServer): the main screen, the home tab, the my tab and the profile screens.
 */
package server;

class HomeApi {

    HomeApi(ResidentServer server) {
    }
}
