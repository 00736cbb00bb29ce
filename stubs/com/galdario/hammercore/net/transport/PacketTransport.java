// Stand-in for the HammerCore library mod: only what the mod uses, written from its calls.
package com.galdario.hammercore.net.transport;

import java.io.ByteArrayInputStream;
import java.util.Base64;

import com.galdario.hammercore.net.IPacket;
import com.galdario.hammercore.net.PacketContext;

import net.minecraft.nbt.NBTTagCompound;

/**
 * Carries a transport session's bytes; they go in NBT strings of Base64, split into parts short
 * enough for one NBT string each.
 */
class PacketTransport implements IPacket
{
	private static final int PART = 32768;
	
	private String acceptor;
	private byte[] data;
	
	PacketTransport()
	{
	}
	
	PacketTransport(Class<? extends ITransportAcceptor> acceptor, byte[] data)
	{
		this.acceptor = acceptor.getName();
		this.data = data;
	}
	
	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74778_a("Acceptor", acceptor);
		String text = Base64.getEncoder().encodeToString(data);
		int parts = (text.length() + PART - 1) / PART;
		nbt.func_74768_a("Parts", parts);
		for(int i = 0; i < parts; ++i)
			nbt.func_74778_a("Part" + i, text.substring(i * PART, Math.min(text.length(), (i + 1) * PART)));
	}
	
	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		acceptor = nbt.func_74779_i("Acceptor");
		StringBuilder text = new StringBuilder();
		int parts = nbt.func_74762_e("Parts");
		for(int i = 0; i < parts; ++i)
			text.append(nbt.func_74779_i("Part" + i));
		data = Base64.getDecoder().decode(text.toString());
	}
	
	@Override
	public void executeOnClient2(PacketContext net)
	{
		accept();
	}
	
	@Override
	public void executeOnServer2(PacketContext net)
	{
		accept();
	}
	
	private void accept()
	{
		try
		{
			ITransportAcceptor target = (ITransportAcceptor) Class.forName(acceptor).getDeclaredConstructor().newInstance();
			target.read(new ByteArrayInputStream(data), data.length);
		} catch(ReflectiveOperationException e)
		{
			throw new IllegalStateException("Can't make transport acceptor " + acceptor, e);
		}
	}
}
