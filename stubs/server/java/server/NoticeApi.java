/*
 * Stand-in backend (see ResidentServer): the notices and the inspection records.
 */
package server;

class NoticeApi {

    NoticeApi(ResidentServer server) {
    }
}
