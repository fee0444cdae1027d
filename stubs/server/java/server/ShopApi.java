/*
 * Stand-in backend (see ResidentServer): the score shop, exchange points, exchange orders and score records.
 */
package server;

class ShopApi {

    ShopApi(ResidentServer server) {
    }
}
