/*
 * Calls lala2 on two separate Lala instances, so the caching and tracing advice around lala2 runs
 * twice.
 */
import asd.Lala;

import br.ufrgs.inf.prosoft.adaptivecaching.monitoring.application.annotation.AdaptiveCaching;
import br.ufrgs.inf.prosoft.adaptivecaching.monitoring.application.annotation.ComponentScan;

@AdaptiveCaching
@ComponentScan({"asd"})
public class Main {
    public static void main(String[] args) {

        new Lala().lala2();

        new Lala().lala2();
    }
}
