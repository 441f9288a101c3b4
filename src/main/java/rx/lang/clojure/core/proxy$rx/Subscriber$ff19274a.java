/*
 * Lets Clojure functions supply the behaviour of an RxJava Subscriber: each override looks up a
 * function by its method name in a map held on the instance. When an entry exists, it is invoked
 * with the subscriber itself as the first argument, followed by the method's own argument if there
 * is one. When no entry exists, the superclass version runs; onNext, onError and onCompleted throw
 * UnsupportedOperationException instead. The map is installed by __initClojureFnMappings and can
 * later be extended by __updateClojureFnMappings.
 */
package rx.lang.clojure.core.proxy$rx;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import rx.Producer;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class Subscriber$ff19274a
  extends Subscriber
  implements IProxy
{
  /**
   * Keys are method-name strings such as "onNext". Being volatile, a map installed on one thread
   * is seen by callbacks running on another.
   */
  private volatile IPersistentMap __clojureFnMap;
  
  public Subscriber$ff19274a(Subscriber subscriber)
  {
    super(subscriber);
  }
  
  public Subscriber$ff19274a()
  {
  }
  
  public Subscriber$ff19274a(CompositeSubscription subscription)
  {
    super(subscription);
  }
  
  public void __initClojureFnMappings(IPersistentMap map)
  {
    this.__clojureFnMap = map;
  }
  
  public void __updateClojureFnMappings(IPersistentMap map)
  {
    // cons adds the given map's entries, and keys already present take the new function. The field
    // starts null, so __initClojureFnMappings must run first.
    this.__clojureFnMap = (IPersistentMap)this.__clojureFnMap.cons(map);
  }
  
  public IPersistentMap __getClojureFnMappings()
  {
    return this.__clojureFnMap;
  }
  
  public Object clone() throws CloneNotSupportedException
  {
    Object fn = RT.get(this.__clojureFnMap, "clone");
    if (fn != null) {
      return ((IFn)fn).invoke(this);
    }
    return super.clone();
  }
  
  public void onNext(Object value)
  {
    Object fn = RT.get(this.__clojureFnMap, "onNext");
    if (fn != null) {
      ((IFn)fn).invoke(this, value);
    } else {
      // abstract in the superclass, so there is nothing to fall back to
      throw new UnsupportedOperationException();
    }
  }
  
  public void onError(Throwable error)
  {
    Object fn = RT.get(this.__clojureFnMap, "onError");
    if (fn != null) {
      ((IFn)fn).invoke(this, error);
    } else {
      // abstract in the superclass, so there is nothing to fall back to
      throw new UnsupportedOperationException();
    }
  }
  
  public void onCompleted()
  {
    Object fn = RT.get(this.__clojureFnMap, "onCompleted");
    if (fn != null) {
      ((IFn)fn).invoke(this);
    } else {
      // abstract in the superclass, so there is nothing to fall back to
      throw new UnsupportedOperationException();
    }
  }
  
  public int hashCode()
  {
    Object fn = RT.get(this.__clojureFnMap, "hashCode");
    if (fn != null) {
      // Any Number result is narrowed with intValue, so a Clojure long 42 yields 42.
      return ((Number)((IFn)fn).invoke(this)).intValue();
    }
    return super.hashCode();
  }
  
  public String toString()
  {
    Object fn = RT.get(this.__clojureFnMap, "toString");
    if (fn != null) {
      // A result that is not a String throws ClassCastException here.
      return (String)((IFn)fn).invoke(this);
    }
    return super.toString();
  }
  
  public boolean equals(Object other)
  {
    Object fn = RT.get(this.__clojureFnMap, "equals");
    if (fn != null) {
      // The function must return a Boolean, or the cast throws.
      return ((Boolean)((IFn)fn).invoke(this, other)).booleanValue();
    }
    return super.equals(other);
  }
  
  public void onStart()
  {
    Object fn = RT.get(this.__clojureFnMap, "onStart");
    if (fn != null) {
      ((IFn)fn).invoke(this);
    } else {
      super.onStart();
    }
  }
  
  public void setProducer(Producer producer)
  {
    Object fn = RT.get(this.__clojureFnMap, "setProducer");
    if (fn != null) {
      ((IFn)fn).invoke(this, producer);
    } else {
      // Without an override, the Subscriber superclass handles the producer as usual.
      super.setProducer(producer);
    }
  }
}
