/*
 * Runs lala2 through two nested around-advice layers. lala2 builds a join point and hands control
 * to the caching aspect, whose closure calls lala2Advised; that hands control to the tracing
 * aspect, whose closure calls lala2Body. When an aspect's guard is false, the next layer is called
 * directly. The static join point must exist before lala2 runs.
 */
package asd;

import br.ufrgs.inf.prosoft.adaptivecaching.cachemanager.aspects.CacherAspect;
import br.ufrgs.inf.prosoft.adaptivecaching.monitoring.application.aspects.TracerAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class Lala {
    /**
     * Constructor
     */
    public Lala() {
    }

    /**
     * Creates the static join point for the execution of lala2
     */
    private static void preClinit() {
        Factory factory = new Factory("Lala.java", Lala.class);
        // Describes the lala2 method signature in asd.Lala, returning Integer; every join point
        // lala2 creates shares this static part.
        lala2JoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "lala2", "asd.Lala", "", "", "", "java.lang.Integer"), 8);
    }

    /**
     * Tracing advice around the body of lala2
     */
    static final Integer lala2Advised(Lala lalaObj, JoinPoint thisJoinPoint) {
        if (TracerAspect.anyCall()) {
            TracerAspect aspectOf = TracerAspect.aspectOf();
            // Packing the instance and join point lets the closure call lala2Body with them later.
            Object[] state = new Object[2];
            state[0] = lalaObj;
            state[1] = thisJoinPoint;
            // The tracing aspect decides when to run the closure; the cast expects the body's
            // Integer.
            return (Integer) aspectOf.aroundMethods(new Lala2BodyClosure(state).linkClosureAndJoinPoint(69648));
        }
        return lala2Body(lalaObj, thisJoinPoint);
    }

    /**
     * Method body for lala2
     */
    static final Integer lala2Body(Lala lalaObj, JoinPoint thisJoinPoint) {
        System.out.println("lala2");
        return 2;
    }

    /**
     * Advises lala2 JoinPoint
     */
    public Integer lala2() {
        // A fresh join point per call binds this instance as both this and target.
        JoinPoint thisJoinPoint = Factory.makeJP(lala2JoinPoint, this, this);
        if (CacherAspect.cacheableCalls()) {
            CacherAspect aspectOf = CacherAspect.aspectOf();
            Object[] state = new Object[2];
            state[0] = this;
            state[1] = thisJoinPoint;
            return (Integer) aspectOf.aroundMethods(new Lala2AdvisedClosure(state).linkClosureAndJoinPoint(69648));
        }
        // Without caching, the tracing layer is entered directly.
        return lala2Advised(this, thisJoinPoint);
    }

    private static JoinPoint.StaticPart lala2JoinPoint;

    static {
        // Runs at class load, so lala2JoinPoint is set before any lala2 call.
        preClinit();
    }
}
