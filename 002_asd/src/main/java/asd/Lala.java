/*
 * Runs lala2, which prints a line and returns 2, either directly or, when TracerAspect.anyCall()
 * is true, through TracerAspect's around advice with a closure over the body. A static join-point
 * descriptor built at class load feeds each call.
 */
package asd;

import br.ufrgs.inf.prosoft.adaptivecaching.monitoring.application.aspects.TracerAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class Lala
{
    /**
     * Filled by the static initializer at class load, before any lala2 call can read it.
     */
    private static JoinPoint.StaticPart lala2JoinPoint;
    public Integer lala2()
    {
        JoinPoint point = Factory.makeJP(lala2JoinPoint, this, this);

        // When tracing is active, the body runs through TracerAspect's around advice
        if(TracerAspect.anyCall())
        {
            TracerAspect tracerAspect = TracerAspect.aspectOf();

            return (Integer)tracerAspect.aroundMethods((new Lala2BodyClosure(new Object[] {
                this, point
            })).linkClosureAndJoinPoint(69648));
        } else
        {
            return lala2Body(this, point);
        }
    }

    /**
     * Shared body for both branches of lala2.
     */
    static final Integer lala2Body(Lala lala, JoinPoint joinpoint)
    {
        System.out.println("lala2");
        return 2;
    }
    private static void initJoinPoints() {
        Factory factory = new Factory("Lala.java", Lala.class);
        lala2JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "lala2", "asd.Lala", "", "", "", "java.lang.Integer"), 8);
    }
    static {
        initJoinPoints();
    }
}
