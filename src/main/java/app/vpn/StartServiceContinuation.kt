package app.vpn
