// Stand-in back end (see BackEndStandIn): the electronic signing of contracts, an outside signing service: a plain
// stand-in that refuses (its contract templates, its signed contracts and their detail), so the app goes on without it.
package standin.server;

final class ESignStandIn {
    private ESignStandIn() {
    }

    static void register(BackEndStandIn backEnd) {
        for (String path : new String[]{"/Contract/GetTypeContractTemplates", "/elecContract/GetElecContracts",
                "/elecContract/GetElecOtherContracts", "/elecContract/GetElecContractDetail"}) {
            backEnd.handle(path, r -> BackEndStandIn.fail(1, "电子签约服务未开通"));
        }
    }
}
