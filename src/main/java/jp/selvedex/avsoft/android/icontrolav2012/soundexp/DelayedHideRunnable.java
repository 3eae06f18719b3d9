/*
 * Runnable, posted with a delay, that resumes the given view base when it fires; the owner
 * reference is stored but run does not use it.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

final class DelayedHideRunnable implements Runnable
{
    private final SoundExpViewBase base;
    final SoundExpViewListener owner;
    
    DelayedHideRunnable(SoundExpViewListener owner, SoundExpViewBase base)
    {
        this.owner = owner;
        this.base = base;
    }
    
    @Override
    public final void run()
    {
        base.resume();
    }
}
