package crmserver;

class Reports {

    static void register(CrmServer server) {
    }
}
