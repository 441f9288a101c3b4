// Stand-in for the reactive library's rx.Subscriber: only what the proxy calls.
package rx;

import rx.subscriptions.CompositeSubscription;

public abstract class Subscriber
{
  private final CompositeSubscription subscription;
  private final Subscriber wrapped;

  protected Subscriber()
  {
    this(new CompositeSubscription());
  }

  /** Shares the wrapped subscriber's subscription and hands producers on to it. */
  protected Subscriber(Subscriber wrapped)
  {
    this.subscription = wrapped.subscription;
    this.wrapped = wrapped;
  }

  protected Subscriber(CompositeSubscription subscription)
  {
    this.subscription = subscription;
    this.wrapped = null;
  }

  public abstract void onNext(Object value);

  public abstract void onError(Throwable error);

  public abstract void onCompleted();

  public void onStart()
  {
  }

  /**
   * This stub always forwards or requests Long.MAX_VALUE. The library's Subscriber instead
   * requests what was asked through request(n) before a producer arrived, and forwards only if
   * nothing was asked.
   */
  public void setProducer(Producer producer)
  {
    if (wrapped != null) {
      wrapped.setProducer(producer);
    } else {
      producer.request(Long.MAX_VALUE);
    }
  }

  public void unsubscribe()
  {
    subscription.unsubscribe();
  }

  public boolean isUnsubscribed()
  {
    return subscription.isUnsubscribed();
  }
}
