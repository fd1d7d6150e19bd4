/*
 * Wraps lala2Body so the tracing aspect can run it; run ignores its argument and uses the stored
 * state.
 */
package asd;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

@SuppressWarnings("all")
public class Lala2BodyClosure extends AroundClosure {
    public Lala2BodyClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] state) {
        return Lala.lala2Body(((Lala) super.state[0]), ((JoinPoint) super.state[1]));
    }
}
