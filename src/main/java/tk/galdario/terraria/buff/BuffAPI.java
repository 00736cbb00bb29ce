package tk.galdario.terraria.buff;

import java.util.HashMap;
import java.util.Map;

import tk.galdario.terraria.api.buffs.IBuff;
import tk.galdario.terraria.api.buffs.IBuffAPI;

/**
 * The buffs by UID; saved buff data finds its buffs here again.
 */
public class BuffAPI
		implements IBuffAPI
{
	private final Map<String, IBuff> buffs = new HashMap<>();
	
	/**
	 * A null buff (a constant that is not made yet) is skipped; a second buff under a UID that is
	 * taken throws.
	 */
	@Override
	public void registerBuff(IBuff buff)
	{
		if(buff == null)
			return;
		String uid = buff.getUID();
		IBuff present = buffs.get(uid);
		if(present != null && present != buff)
			throw new IllegalArgumentException("Attempted to register duplicate buff with uid \"" + uid + "\"!");
		buffs.put(uid, buff);
	}
	
	@Override
	public IBuff getBuffByUID(String uid)
	{
		return buffs.get(uid);
	}
}
